/*
 * Mirrors the view model's loader flow onto the screen: true shows the loading state, false hides
 * it.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.flow.collectLatest

internal class LoaderCollector(
    private val screen: MainScreen
) {
    suspend fun collect() {
        screen.viewModel.loader.collectLatest { isLoading ->

            if (isLoading) screen.showLoading(false)
            else screen.hideLoading(true)
        }
    }
}
