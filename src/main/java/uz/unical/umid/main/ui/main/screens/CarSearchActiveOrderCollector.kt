/*
 * Waits 200 ms, then renders every active order the view model emits.
 */
package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

suspend fun CarSearchScreen.collectActiveOrder() {
    delay(200)
    viewModel.activeOrder.collectLatest {
        showActiveOrder(it)
    }
}
