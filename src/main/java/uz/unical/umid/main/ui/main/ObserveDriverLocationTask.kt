/*
 * Attaches the screen's driver-location observer to shared driver locations, scoped to the view
 * lifecycle.
 */
package uz.unical.umid.main.ui.main

import uz.unical.umid.domain.utils.Variables

class ObserveDriverLocationTask(private val screen: MainScreen) {
    fun run() {
        Variables.driverLocations.observe(screen.viewLifecycleOwner, screen.driverLocationObserver)
    }
}
