/*
 * Carries one required UIOrder argument between screens, stored under the key "order" in either a
 * Bundle or a SavedStateHandle and read back from the same kind of container. The writers choose
 * how to store the value by checking at runtime which interface UIOrder implements, and throw
 * UnsupportedOperationException if it implements neither. Both readers apply the same type check.
 * They throw IllegalArgumentException when the key is absent or its value is null, so any args
 * object they return holds a non-null order.
 */
package uz.unical.umid.extra.ui.orderhistorydetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import uz.unical.umid.domain.data.model.main.UIOrder

data class OrderHistoryDetailsScreenArgs(
    val order: uz.unical.umid.domain.data.model.main.UIOrder
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a UIOrder implementing both interfaces is always written
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UIOrder::class.java)) {
            result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UIOrder::class.java)) {
            result.putSerializable("order", this.order as Serializable)
        } else {
            throw UnsupportedOperationException(UIOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key and the same order of type checks, so either reader finds
     * the value where it expects it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UIOrder::class.java)) {
            result.set("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UIOrder::class.java)) {
            result.set("order", this.order as Serializable)
        } else {
            throw UnsupportedOperationException(UIOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHistoryDetailsScreenArgs {
            // Uses this class's loader so that the Bundle can resolve UIOrder's class when it
            // rebuilds a stored object.
            bundle.setClassLoader(OrderHistoryDetailsScreenArgs::class.java.classLoader)
            val __order : UIOrder?
            if (bundle.containsKey("order")) {
                // The type check runs only after the key is found, so a missing key gets the
                // IllegalArgumentException below instead.
                if (Parcelable::class.java.isAssignableFrom(UIOrder::class.java) || Serializable::class.java.isAssignableFrom(UIOrder::class.java)) {
                    // The cast is to the nullable type, so a stored null passes here and is
                    // rejected by the null check that follows.
                    __order = bundle.get("order") as UIOrder?
                } else {
                    throw UnsupportedOperationException(UIOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is reported separately from a missing key, with
            // its own message.
            if (__order == null) {
                throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
            }
            return OrderHistoryDetailsScreenArgs(__order)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OrderHistoryDetailsScreenArgs {
            val __order : UIOrder?
            if (savedStateHandle.contains("order")) {
                if (Parcelable::class.java.isAssignableFrom(UIOrder::class.java) || Serializable::class.java.isAssignableFrom(UIOrder::class.java)) {
                    __order = savedStateHandle.get<UIOrder?>("order")
                } else {
                    throw UnsupportedOperationException(UIOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            if (__order == null) {
                throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value")
            }
            return OrderHistoryDetailsScreenArgs(__order)
        }
    }
}
