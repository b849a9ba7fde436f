/*
 * Reacts to each send-message result: failures show as field errors or a toast, and success hides
 * the run-people prompt and clears its flag.
 */
package uz.unical.umid.main.ui.main.screens

import android.view.View
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.setValidationErrors

internal suspend fun ArrivingCarScreen.collectSendMessageState() {
    // Plain collect handles every state in order instead of cancelling on a newer one.
    viewModel.sendMessageState.collect {
        when (it) {
            is UIState.Fail -> {
                // Validation failures mark fields under the root view; any other code shows its
                // mapped message.
                if (it.code == ResponseCodes.VALIDATION_ERROR) {
                    setValidationErrors(
                        binding.root, it.dataValidation?.data
                    )
                } else {
                    errorToast(getString(it.code.message))
                }
            }

            is UIState.Loading -> Unit
            is UIState.Success -> {
                binding.runPeopleImg.visibility = View.GONE
                binding.tvRunPeople.visibility = View.GONE
                showRunPeople = false
            }
            else -> Unit
        }
    }
}
