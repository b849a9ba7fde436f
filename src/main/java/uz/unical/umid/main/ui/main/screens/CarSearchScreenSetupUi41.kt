package uz.unical.umid.main.ui.main.screens

class CarSearchScreenSetupUi41(private val instance: CarSearchScreen) :
    () -> Unit {
    /**
     * Without an active order or its id, nothing is cancelled.
     */
    override fun invoke(): Unit {
        (instance.viewModel.activeOrder.value)?.id?.let { it1 -> instance.viewModel.cancelOrder(null, emptyList(), it1) }
    }
}
