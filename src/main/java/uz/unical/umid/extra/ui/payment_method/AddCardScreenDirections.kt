/*
 * Builds the navigation action from the add-card screen to the card-verification screen. It packs
 * the card number and the isThisModule flag under the same keys that CardVerificationScreenArgs
 * reads back.
 */
package uz.unical.umid.extra.ui.payment_method

import android.os.Bundle
import androidx.navigation.NavDirections
import uz.unical.umid.extra.R

class AddCardScreenDirections private constructor() {
    private data class ActionAddCardScreenToCardVerificationScreen(
        val cardNumber: String,
        val isThisModule: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_addCardScreen_to_cardVerificationScreen

        /**
         * A fresh Bundle is built on every read, so no caller shares a mutable instance.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("cardNumber", this.cardNumber)
            result.putBoolean("isThisModule", this.isThisModule)
            return result
        }
    }

    companion object {
        fun actionAddCardScreenToCardVerificationScreen(cardNumber: String, isThisModule:
                Boolean = false): NavDirections =
                ActionAddCardScreenToCardVerificationScreen(cardNumber, isThisModule)
    }
}
