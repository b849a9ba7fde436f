package uz.unical.umid.main.ui.main

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainScreen.collectCabArriveDirectionLoad() {
    // A newer state cancels the handler for the previous one, including its failure delay.
    viewModel.cabArriveDirectionLoadState.collectLatest { state ->
        handleCabArriveDirectionLoadState(state)
    }
}
