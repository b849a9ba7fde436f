package uz.unical.umid.main.ui.main

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun MainScreen.collectCabArriveDirectionLoad() {
    // A newer state cancels the handler for the previous one, including its failure delay.
    // The shared set() resets the state to null 100 ms later; nulls are skipped so the reset
    // does not cancel a pending retry.
    viewModel.cabArriveDirectionLoadState.filterNotNull().collectLatest { state ->
        handleCabArriveDirectionLoadState(state)
    }
}
