/*
 * Makes the screen detect its current location for each signal received from the view model's
 * requestCurrentLocation channel.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.flow.receiveAsFlow

internal class RequestCurrentLocationCollector(
    private val screen: MainScreen
) {
    suspend fun collect() {
        screen.viewModel.requestCurrentLocation.receiveAsFlow().collect {
            screen.detectCurrentLocation()
        }
    }
}
