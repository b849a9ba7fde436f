package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.utils.ktx.errorToast

class OrderCreateStateHandler(
    private val screen: OrderOptionsScreen
) {
    fun handle(state: UIState<String>) {
        when (state) {
            is UIState.Success -> {
                // A success without an id does nothing.
                state.data?.let { id ->
                    screen.viewModel.insertAndDelete(id, OrderState.CREATED)
                }
            }

            is UIState.Fail -> {
                // Validation failures prefer the dataValidation message, other failures data's
                // message; both fall back to the text for the response code.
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
