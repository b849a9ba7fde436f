package uz.unical.umid.main.ui.main.screens

/**
 * Only delegates to the view model and touches no views itself.
 */
private suspend fun OrderOptionsScreen.refreshAllOrders() {
    viewModel.getAllOrders()
}
