/*
 * Hands every payment-type state from the view model to showPaymentType.
 */
package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.flow.collectLatest

suspend fun CarSearchScreen.collectPaymentType() {
    viewModel.paymentTypeState.collectLatest {
        showPaymentType(it)
    }
}
