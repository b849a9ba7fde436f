/*
 * Requests tariffs for the current source and destination locations and hands every emitted state
 * to handleTariffsState.
 */
package uz.unical.umid.main.ui.main.view_models

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import uz.unical.umid.domain.data.model.main.UILocation

suspend fun MainViewModel.loadTariffs(
    additionalFeatureIds: List<String>? = null,
    useBalance: Boolean? = null,
) {
    // Destinations are copied into new UILocation objects holding only latitude and longitude.
    val destinations = arrayListOf<UILocation>()
    destinationLocations.value.forEach {
        destinations.add(
            UILocation(
                latitude = it.latitude,
                longitude = it.longitude
            )
        )
    }
    // The flow is collected in viewModelScope, so this returns once collection starts, not when
    // results arrive.
    mainRepository.getTariffs(
        sourceRequestLocation = sourceLocation.value.let { UILocation(it.latitude, it.longitude) },
        destinationRequestLocations = destinations,
        airConditioner = airConditionState.value,
        additionalFeatureIds = additionalFeatureIds ?: _activeOrder.value?.additionalFeatures?.map { it.id },
        useBalance = useBalance ?: _activeOrder.value?.useBalance,
    ).onEach {
        handleTariffsState(it)
    }.launchIn(viewModelScope)
}
