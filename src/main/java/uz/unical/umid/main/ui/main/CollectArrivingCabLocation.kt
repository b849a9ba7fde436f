/*
 * Keeps the shared per-order driver location map current from the arriving-cab state. A successful
 * event replaces its order's entry only when it is newer, then the map is posted again. A failure
 * starts a 2-second-delayed reload when an active order (id not "-1") still has no stored
 * location.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.utils.Variables

internal suspend fun MainScreen.collectArrivingCabLocation() {

    // The shared set() resets the state to null 100 ms later; nulls are skipped so the reset
    // does not cancel a pending retry.
    viewModel.arrivingCabLocation.filterNotNull().collectLatest {
        when (it) {
            is UIState.Success -> {
                it.data?.let { event ->
                    val allCabsMap = Variables.driverLocations.value
                    // A missing entry counts as time 0, so the first event is stored; with a
                    // stored time of 1500, an event at 1400 is dropped.
                    if ((allCabsMap?.get(event.orderId)?.time?:0L) < event.time) {
                        allCabsMap?.set(event.orderId, event)
                        Variables.driverLocations.postValue(allCabsMap)
                    }
                }
            }
            is UIState.Fail -> {
                if (viewModel.activeOrder.value?.id != "-1") {
                    val allCabsMap = Variables.driverLocations.value
                    // A null map also counts as missing, so the retry still runs.
                    if (allCabsMap?.get(viewModel.activeOrder.value?.id) == null) {
                        delay(2000)
                        viewModel.getDriverLocationByOrderId()
                    }
                }
            }
            else -> {}
        }
    }

}
