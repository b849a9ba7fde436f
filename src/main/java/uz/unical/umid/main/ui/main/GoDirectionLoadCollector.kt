/*
 * Builds the map directions whenever the direction load state reports success, and ignores every
 * other state.
 */
package uz.unical.umid.main.ui.main

import uz.unical.umid.core.data.UIState

internal class GoDirectionLoadCollector(private val screen: MainScreen) {

    suspend fun collect() {
        screen.viewModel.goDirectionLoadState.collect { state ->
            if (state is UIState.Success) {
                screen.setUpDirections()
            }
        }
    }
}
