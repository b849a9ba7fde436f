/*
 * Passes each non-null order creation state from the view model to a new OrderCreateStateHandler
 * and skips null states.
 */
package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.flow.collectLatest

class OrderCreateStateCollector(
    private val screen: OrderOptionsScreen
) {
    suspend fun collect() {
        screen.viewModel.orderCreateState.collectLatest { state ->
            state?.let { OrderCreateStateHandler(screen).handle(it) }
        }
    }
}
