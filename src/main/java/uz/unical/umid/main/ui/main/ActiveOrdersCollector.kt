package uz.unical.umid.main.ui.main

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun MainScreen.collectActiveOrders() {
    // collectLatest cancels the handler still running for an older state, so a pending retry delay
    // on failure is dropped once a newer state arrives.
    // The shared set() resets the state to null 100 ms later; nulls are skipped so the reset
    // does not cancel a pending retry.
    viewModel.activeOrdersState.filterNotNull().collectLatest { state ->
        handleActiveOrdersState(state)
    }
}
