/*
 * Carries the add-card screen's one flag, isThisModule, and converts it both ways between a Bundle
 * and a SavedStateHandle under the same key. Both readers fall back to false when the key is
 * absent, so an empty Bundle yields AddCardScreenArgs(false).
 */
package uz.unical.umid.extra.ui.payment_method

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddCardScreenArgs(
    val isThisModule: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isThisModule", this.isThisModule)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isThisModule", this.isThisModule)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCardScreenArgs {
            // The bundle is set to this class's loader before any read, so parcelled values in it
            // unpack with this module's classes.
            bundle.setClassLoader(AddCardScreenArgs::class.java.classLoader)
            val __isThisModule : Boolean
            if (bundle.containsKey("isThisModule")) {
                __isThisModule = bundle.getBoolean("isThisModule")
            } else {
                __isThisModule = false
            }
            return AddCardScreenArgs(__isThisModule)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddCardScreenArgs {
            val __isThisModule : Boolean?
            if (savedStateHandle.contains("isThisModule")) {
                // A key that is present but holds null is rejected rather than defaulted, while a
                // handle without the key gives false.
                __isThisModule = savedStateHandle["isThisModule"]
                if (__isThisModule == null) {
                    throw IllegalArgumentException("Argument \"isThisModule\" of type boolean does not support null values")
                }
            } else {
                __isThisModule = false
            }
            return AddCardScreenArgs(__isThisModule)
        }
    }
}
