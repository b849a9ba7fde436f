/*
 * Reacts to the outcome of cancelling an order: success marks it cancelled in the view model,
 * failure shows field errors or a toast, and other states are ignored.
 */
package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.setValidationErrors

fun CarSearchScreen.handleCancelState(it: UIState<String>?) {
    when (it) {
        is UIState.Success -> {
            viewModel.setOrderState(OrderState.CANCELLED)
        }
        is UIState.Fail -> {
            // Validation failures are shown as field errors under the root view; any other code
            // shows its message as a toast.
            if (it.code == ResponseCodes.VALIDATION_ERROR)
                setValidationErrors(
                    binding.root,
                    it.dataValidation?.data
                )
            else
                errorToast(getString(it.code.message))
        }
        else -> {}
    }
}
