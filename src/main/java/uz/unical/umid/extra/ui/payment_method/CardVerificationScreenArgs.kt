/*
 * Holds the card number and the isThisModule flag given to the card-verification screen, and
 * converts them to and from a Bundle or a SavedStateHandle. cardNumber is required: each reader
 * throws IllegalArgumentException when its key is missing or maps to null. isThisModule falls back
 * to false when absent. The writers and readers use the same keys, so a round trip gives back an
 * equal instance.
 */
package uz.unical.umid.extra.ui.payment_method

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CardVerificationScreenArgs(
    val cardNumber: String,
    val isThisModule: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        result.putBoolean("isThisModule", this.isThisModule)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("cardNumber", this.cardNumber)
        result.set("isThisModule", this.isThisModule)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardVerificationScreenArgs {
            bundle.setClassLoader(CardVerificationScreenArgs::class.java.classLoader)
            val __cardNumber : String?
            if (bundle.containsKey("cardNumber")) {
                __cardNumber = bundle.getString("cardNumber")
                if (__cardNumber == null) {
                    throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle holding only cardNumber "1234" yields
            // CardVerificationScreenArgs("1234", false).
            val __isThisModule : Boolean
            if (bundle.containsKey("isThisModule")) {
                __isThisModule = bundle.getBoolean("isThisModule")
            } else {
                __isThisModule = false
            }
            return CardVerificationScreenArgs(__cardNumber, __isThisModule)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardVerificationScreenArgs {
            val __cardNumber : String?
            if (savedStateHandle.contains("cardNumber")) {
                __cardNumber = savedStateHandle["cardNumber"]
                if (__cardNumber == null) {
                    throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
            }
            val __isThisModule : Boolean?
            if (savedStateHandle.contains("isThisModule")) {
                // Unlike Bundle.getBoolean, the handle returns a nullable value, so a stored null
                // is caught here instead of quietly becoming false.
                __isThisModule = savedStateHandle["isThisModule"]
                if (__isThisModule == null) {
                    throw IllegalArgumentException("Argument \"isThisModule\" of type boolean does not support null values")
                }
            } else {
                __isThisModule = false
            }
            return CardVerificationScreenArgs(__cardNumber, __isThisModule)
        }
    }
}
