/*
 * Hands every cancel-order state from the view model to handleCancelState.
 */
package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.flow.collectLatest

suspend fun CarSearchScreen.collectCancelOrderState() {
    viewModel.cancelOrderState.collectLatest {
        handleCancelState(it)
    }
}
