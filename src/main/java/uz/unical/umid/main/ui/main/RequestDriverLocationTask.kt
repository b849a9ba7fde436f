/*
 * Asks the view model to fetch the driver location by order id.
 */
package uz.unical.umid.main.ui.main

class RequestDriverLocationTask(private val screen: MainScreen) {
    fun run() {
        screen.viewModel.getDriverLocationByOrderId()
    }
}
