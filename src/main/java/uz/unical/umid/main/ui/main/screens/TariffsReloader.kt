package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.domain.data.model.main.UILocationWithAddress

internal class TariffsReloader(private val screen: OrderOptionsScreen) :
    FlowCollector<Triple<UILocationWithAddress, List<UILocationWithAddress>, Boolean>> {
    /**
     * The emitted value is ignored; every emission reloads tariffs, even a repeated one.
     */
    override suspend fun emit(value: Triple<UILocationWithAddress, List<UILocationWithAddress>, Boolean>) {
        screen.viewModel.getTariffs()
    }
}
