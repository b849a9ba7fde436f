/*
 * Moves the map camera to each active order's source location and passes along whether this is the
 * first entry. After a first-entry move it clears that flag.
 */
package uz.unical.umid.main.ui.main

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.combine

internal class ActiveOrderLocationCollector(private val screen: MainScreen) {

    suspend fun collect() {
        screen.viewModel.activeOrder.combine(
            screen.viewModel.getIsFirstEnter()
        ) { order, isFirstEnter ->
            order to isFirstEnter
        }.collect { result ->
            val activeOrderModel = result.first ?: return@collect
            // An order without a source location leaves the camera where it is.
            val sourceLocation = activeOrderModel.sourceLocation ?: return@collect
            screen.mapController?.startCamera(
                LatLng(
                    sourceLocation.latitude,
                    sourceLocation.longitude,
                ),
                result.second,
            )
            // The flag is reset only after the camera has been started with true.
            if (result.second) {
                screen.viewModel.setFirstEnter(false)
            }
        }
    }
}
