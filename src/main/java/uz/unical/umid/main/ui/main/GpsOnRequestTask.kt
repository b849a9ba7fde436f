/*
 * Waits one second, then asks the screen for the current location.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.delay

class GpsOnRequestTask(private val screen: MainScreen) {
    suspend fun run() {
        delay(1000)
        screen.getCurrentLocation()
    }
}
