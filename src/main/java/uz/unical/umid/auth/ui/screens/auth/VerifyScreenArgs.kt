/*
 * Holds the phone number the verify screen needs, and moves it to and from a Bundle or a
 * SavedStateHandle under the key "phoneNumber". Both read paths throw IllegalArgumentException
 * when the key is absent or holds null. An instance built through them therefore has a non-null
 * number, though an empty string is accepted.
 */
package uz.unical.umid.auth.ui.screens.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerifyScreenArgs(
  val phoneNumber: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key matches the one fromBundle reads, so a value written here and read back gives an
    // equal instance.
    result.putString("phoneNumber", this.phoneNumber)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("phoneNumber", this.phoneNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyScreenArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = VerifyScreenArgs::class.java.classLoader
      val __phoneNumber : String?
      // The number is required: there is no default to fall back to.
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber")
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      return VerifyScreenArgs(
          __phoneNumber
      )
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyScreenArgs {
      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        __phoneNumber = savedStateHandle["phoneNumber"]
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      return VerifyScreenArgs(
          __phoneNumber
      )
    }
  }
}
