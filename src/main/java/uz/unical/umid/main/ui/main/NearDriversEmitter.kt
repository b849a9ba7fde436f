/*
 * Receives tariff and location pairs and requests nearby drivers for the tariff's id at the
 * location's coordinates. A pair whose tariff is null triggers no request.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.main.data.models.UITariff

internal class NearDriversEmitter(private val screen: MainScreen) :
    FlowCollector<Pair<UITariff?, UILocationWithAddress>> {
    override suspend fun emit(value: Pair<UITariff?, UILocationWithAddress>) {
        value.first?.let {
            // Only latitude and longitude of the address are passed on.
            screen.viewModel.getNearDrivers(
                value.first?.id,
                UILocation(value.second.latitude, value.second.longitude)
            )
        }
    }
}
