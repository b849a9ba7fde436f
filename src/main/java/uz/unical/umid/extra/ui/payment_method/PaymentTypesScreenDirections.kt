/*
 * Builds the action from the payment-types screen to the add-card screen. It carries the
 * isThisModule flag, defaulting to false, under the key that AddCardScreenArgs reads back.
 */
package uz.unical.umid.extra.ui.payment_method

import android.os.Bundle
import androidx.navigation.NavDirections
import uz.unical.umid.extra.R

class PaymentTypesScreenDirections private constructor() {
    private data class ActionPaymentTypesScreenToAddCardScreen(
        val isThisModule: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_paymentTypesScreen_to_addCardScreen

        /**
         * The Bundle is rebuilt from the stored flag on every access.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isThisModule", this.isThisModule)
            return result
        }
    }

    companion object {
        fun actionPaymentTypesScreenToAddCardScreen(isThisModule: Boolean = false): NavDirections =
                ActionPaymentTypesScreenToAddCardScreen(isThisModule)
    }
}
