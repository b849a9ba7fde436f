/*
 * Carries the chat screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys orderId, driverId, driverImg and toAdmin. Every field is
 * optional: a missing key yields null for the strings and false for toAdmin. A round trip through
 * either form therefore gives back an equal object.
 */
package uz.unical.umid.main.ui.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatScreenArgs(
  val orderId: String? = null,
  val driverId: String? = null,
  val driverImg: String? = null,
  val toAdmin: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    result.putString("driverId", this.driverId)
    result.putString("driverImg", this.driverImg)
    result.putBoolean("toAdmin", this.toAdmin)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    result.set("driverId", this.driverId)
    result.set("driverImg", this.driverImg)
    result.set("toAdmin", this.toAdmin)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatScreenArgs {
      // The class loader is set before reading, so values unparcelled from the Bundle resolve
      // against this app's classes.
      bundle.classLoader = ChatScreenArgs::class.java.classLoader
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
      } else {
        __orderId = null
      }
      val __driverId : String?
      if (bundle.containsKey("driverId")) {
        __driverId = bundle.getString("driverId")
      } else {
        __driverId = null
      }
      val __driverImg : String?
      if (bundle.containsKey("driverImg")) {
        __driverImg = bundle.getString("driverImg")
      } else {
        __driverImg = null
      }
      val __toAdmin : Boolean
      if (bundle.containsKey("toAdmin")) {
        // getBoolean returns false both for a missing key and for a value of another type.
        __toAdmin = bundle.getBoolean("toAdmin")
      } else {
        __toAdmin = false
      }
      return ChatScreenArgs(__orderId, __driverId, __driverImg, __toAdmin)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatScreenArgs {
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
      } else {
        __orderId = null
      }
      val __driverId : String?
      if (savedStateHandle.contains("driverId")) {
        __driverId = savedStateHandle["driverId"]
      } else {
        __driverId = null
      }
      val __driverImg : String?
      if (savedStateHandle.contains("driverImg")) {
        __driverImg = savedStateHandle["driverImg"]
      } else {
        __driverImg = null
      }
      // Unlike fromBundle, an explicit null stored under toAdmin is rejected with
      // IllegalArgumentException rather than read as false, because the constructor takes a
      // non-nullable Boolean. Only a missing key falls back to false.
      val __toAdmin : Boolean?
      if (savedStateHandle.contains("toAdmin")) {
        __toAdmin = savedStateHandle["toAdmin"]
        if (__toAdmin == null) {
          throw IllegalArgumentException("Argument \"toAdmin\" of type boolean does not support null values")
        }
      } else {
        __toAdmin = false
      }
      return ChatScreenArgs(__orderId, __driverId, __driverImg, __toAdmin)
    }
  }
}
