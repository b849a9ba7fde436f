/*
 * Draws the cab-arrival route from the stored direction and source location when the load
 * succeeds; after a failure it waits three seconds, then sets mapController's isCabFirst flag.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.delay
import uz.unical.umid.core.data.UIState

internal suspend fun MainScreen.handleCabArriveDirectionLoadState(state: UIState<Unit>) {
    when (state) {
        is UIState.Success -> {
            viewModel.cabArriveDirectionState.value?.let {
                mapController?.drawCabArriveDirectionPolyLines(it, viewModel.sourceLocation.value)
            }
        }

        is UIState.Fail -> {
            delay(3000)
            mapController?.isCabFirst = true
        }

        else -> {}
    }
}
