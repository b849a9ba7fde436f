/*
 * Gives one navigation action, with no arguments, from the card-verification screen to the
 * payment-types screen, defined only by its action id.
 */
package uz.unical.umid.extra.ui.payment_method

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.unical.umid.extra.R

class CardVerificationScreenDirections private constructor() {
    companion object {
        fun actionCardVerificationScreenToPaymentTypesScreen(): NavDirections =
                ActionOnlyNavDirections(R.id.action_cardVerificationScreen_to_paymentTypesScreen)
    }
}
