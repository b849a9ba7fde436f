/*
 * Passes the screen's active order to handleActiveOrder once changes have settled.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal class ActiveOrderCollector(private val screen: MainScreen) {

    suspend fun collect(scope: CoroutineScope) {
        // Waits 200 ms without a new order; collectLatest cancels an unfinished handler when a
        // newer order arrives.
        screen.viewModel.activeOrder.debounce(200).collectLatest { activeOrder ->
            scope.handleActiveOrder(screen, activeOrder)
        }
    }
}
