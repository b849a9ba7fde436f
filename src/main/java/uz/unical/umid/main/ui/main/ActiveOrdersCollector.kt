package uz.unical.umid.main.ui.main

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainScreen.collectActiveOrders() {
    // collectLatest cancels the handler still running for an older state, so a pending retry delay
    // on failure is dropped once a newer state arrives.
    viewModel.activeOrdersState.collectLatest { state ->
        handleActiveOrdersState(state)
    }
}
