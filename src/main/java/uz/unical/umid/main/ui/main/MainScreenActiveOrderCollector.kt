/*
 * Collects the view model's active-order flow in the given scope and hands each state to a fresh
 * ViewCreatedOrderStateHandler.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun MainScreen.collectActiveOrderState(scope: CoroutineScope) {
    viewModel.activeOrderState.onEach { state -> ViewCreatedOrderStateHandler(this).handle(state) }.launchIn(scope)
}
