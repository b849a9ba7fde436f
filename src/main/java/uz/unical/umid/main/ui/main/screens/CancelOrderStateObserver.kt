/*
 * Reacts to the result of a cancel request. On success it clears the cab and its route from the
 * parent map and marks the order cancelled; on failure it shows validation errors or a toast, and
 * other states are ignored.
 */
package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.setValidationErrors

class CancelOrderStateObserver(private val screen: ArrivingCarScreen) {
    suspend fun observe() {
        screen.viewModel.cancelOrderState.collectLatest {
            if (it is UIState.Success) {
                screen.parentScreen.mapController?.removeCabArrivingPolyline()
                screen.parentScreen.isVisibleLottieSearchAnimation(false)
                screen.parentScreen.mapController?.removeCab()
                screen.viewModel.setOrderState(OrderState.CANCELLED)
            } else if (it is UIState.Fail) {
                // Validation failures are shown against the fields under the screen's root view;
                // any other failure code is shown as a toast from that code's message resource.
                if (it.code == ResponseCodes.VALIDATION_ERROR) {
                    screen.setValidationErrors(
                        screen.binding.root,
                        it.dataValidation?.data
                    )
                } else screen.errorToast(screen.getString(it.code.message))
            }
        }
    }

}
