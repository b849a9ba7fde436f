/*
 * Triggers the view model's load of all orders for this screen.
 */
package uz.unical.umid.main.ui.main.screens

internal fun ArrivingCarScreen.requestAllOrders() {
    viewModel.getAllOrders()
}
