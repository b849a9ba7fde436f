/*
 * Delegates to the view model's getAllOrders with no other work.
 */
package uz.unical.umid.main.ui.main.screens

internal suspend fun OrderOptionsScreen.refreshAllOrders() {
    viewModel.getAllOrders()
}
