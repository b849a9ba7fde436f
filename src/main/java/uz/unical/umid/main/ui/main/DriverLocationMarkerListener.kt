/*
 * Passes each new marker position to the map controller's route check and stores the result as the
 * cab-arrive direction. Until the state is CAR_ACCEPTED, the position is checked against the
 * general direction state. After that, it is checked against the cab-arrive direction itself, with
 * isTurbo set.
 */
package uz.unical.umid.main.ui.main

import com.google.android.gms.maps.model.LatLng
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.main.data.models.UIDirection
import uz.unical.umid.main.ui.main.utils.map.MapController
import uz.unical.umid.main.ui.main.utils.map.MarkerPositionListener

class DriverLocationMarkerListener(
    private val screen: MainScreen,
    private val controller: MapController
) : MarkerPositionListener {
    override fun newPosition(newPosition: LatLng) {

        if (screen.viewModel.activeOrderState.value != OrderState.CAR_ACCEPTED) {
            val uiDirectionState: UIDirection? = screen.viewModel.uiDirectionState.value
            // A null direction state leaves the cab-arrive direction unchanged.
            uiDirectionState?.let {
                screen.viewModel.setCabArriveDirection(controller.checkInRout(
                    currentLocation = newPosition,
                    uiDirection = uiDirectionState
                ))
            }
        } else {
            val uiDirectionState: UIDirection? = screen.viewModel.cabArriveDirectionState.value
            // The result replaces the same direction it was checked against.
            uiDirectionState?.let {
                screen.viewModel.setCabArriveDirection(controller.checkInRout(
                    currentLocation = newPosition,
                    uiDirection = uiDirectionState,
                    isTurbo = true
                ))
            }
        }

    }
}
