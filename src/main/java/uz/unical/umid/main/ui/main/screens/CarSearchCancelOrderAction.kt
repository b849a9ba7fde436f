/*
 * Cancels the active order by its id; without an active order or id, nothing happens.
 */
package uz.unical.umid.main.ui.main.screens

class CarSearchCancelOrderAction(private val screen: CarSearchScreen) :
    () -> Unit {
    override fun invoke(): Unit {
        (screen.viewModel.activeOrder.value)?.id?.let { orderId -> screen.viewModel.cancelOrder(null, emptyList(), orderId) }
    }
}
