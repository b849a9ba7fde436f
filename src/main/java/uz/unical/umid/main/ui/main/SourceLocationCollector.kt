/*
 * Each source location change triggers a delayed directions request, and a newer value cancels a
 * request that is still waiting.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

internal class SourceLocationCollector(
    private val screen: MainScreen
) {
    suspend fun collect() {
        screen.viewModel.sourceLocation.collectLatest {

            delay(404)

            screen.viewModel.getGoDirection()
        }
    }
}
