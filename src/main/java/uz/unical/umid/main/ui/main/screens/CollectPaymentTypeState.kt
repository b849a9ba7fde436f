/*
 * Passes each payment type state to PaymentTypeHandler(this), invoked once per emission.
 */
package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ArrivingCarScreen.collectPaymentTypeState() {
    viewModel.paymentTypeState.collectLatest { PaymentTypeHandler(this)(it) }
}
