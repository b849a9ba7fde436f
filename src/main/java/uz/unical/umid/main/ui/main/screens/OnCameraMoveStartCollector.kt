/*
 * Turns the view model's camera-move-start channel into a flow and shows the location button on
 * every signal.
 */
package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import uz.unical.umid.main.databinding.ScreenOrderOptionsBinding

class OnCameraMoveStartCollector(
    private val screen: OrderOptionsScreen,
    private val binding: ScreenOrderOptionsBinding
) {
    suspend fun collect() {
        // With receiveAsFlow, each channel element goes to only one collector.
        screen.viewModel.onCameraMoveStartCalled.receiveAsFlow().collectLatest {
            LocationButtonShower(binding).show()
        }
    }
}
