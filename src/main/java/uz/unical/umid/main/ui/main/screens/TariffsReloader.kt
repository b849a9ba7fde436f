package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.domain.data.model.main.UILocationWithAddress

internal class TariffsReloader(private val screen: OrderOptionsScreen) :
    FlowCollector<Triple<UILocationWithAddress, List<UILocationWithAddress>, Boolean>> {
    /**
     * Every emission reloads tariffs, even a repeated one, with the stored balance choice it carries.
     */
    override suspend fun emit(value: Triple<UILocationWithAddress, List<UILocationWithAddress>, Boolean>) {
        screen.viewModel.getTariffs(useBalance = value.third)
    }
}
