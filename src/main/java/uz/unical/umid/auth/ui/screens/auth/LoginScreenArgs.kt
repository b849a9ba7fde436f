/*
 * Holds the login screen's single navigation argument, goRegister, and converts it to and from a
 * Bundle or a SavedStateHandle under the same key. Both readers fall back to false when the key is
 * absent, so a plain navigation to the screen means not going to register.
 */
package uz.unical.umid.auth.ui.screens.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginScreenArgs(
  val goRegister: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("goRegister", this.goRegister)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("goRegister", this.goRegister)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginScreenArgs {
      bundle.classLoader = LoginScreenArgs::class.java.classLoader
      val __goRegister : Boolean
      if (bundle.containsKey("goRegister")) {
        __goRegister = bundle.getBoolean("goRegister")
      } else {
        __goRegister = false
      }
      return LoginScreenArgs(
          __goRegister
      )
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginScreenArgs {
      // Nullable here because SavedStateHandle can hold a null under the key, unlike
      // Bundle.getBoolean.
      val __goRegister : Boolean?
      if (savedStateHandle.contains("goRegister")) {
        __goRegister = savedStateHandle["goRegister"]
        // A key that is present with a null value is rejected rather than given the default, so
        // only a missing key yields false.
        if (__goRegister == null) {
          throw IllegalArgumentException("Argument \"goRegister\" of type boolean does not support null values")
        }
      } else {
        __goRegister = false
      }
      return LoginScreenArgs(
          __goRegister
      )
    }
  }
}
