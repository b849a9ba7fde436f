/*
 * Handles an order creation result. A failure shows an error toast, and success or any other state
 * does nothing here.
 */
package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.domain.utils.ktx.errorToast

class OrderCreateStateHandler(
    private val screen: OrderOptionsScreen
) {
    fun handle(state: UIState<String>) {
        when (state) {
            // The view model stored the created order before it published the success.
            is UIState.Success -> {}

            is UIState.Fail -> {
                // Validation errors take their text from dataValidation and other failures take it
                // from data. In both cases, a missing message falls back to the response code's
                // string resource.
                if (state.code == ResponseCodes.VALIDATION_ERROR)
                    screen.errorToast(
                        state.dataValidation?.message ?: screen.getString(
                            state.code.message
                        )
                    )
                else screen.errorToast(state.data?.message ?: screen.getString(state.code.message))
            }
            else -> {}
        }
    }
}
