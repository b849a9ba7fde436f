/*
 * Builds navigation actions from the login screen to the verify, register and terms-of-use
 * screens. Only the verify action carries an argument: its private data class puts phoneNumber
 * into a new Bundle under the "phoneNumber" key each time arguments is read. The other two actions
 * carry none.
 */
package uz.unical.umid.auth.ui.screens.auth

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.unical.umid.auth.R

class LoginScreenDirections private constructor() {
  companion object {
    fun actionLoginScreenToVerifyScreen(phoneNumber: String): NavDirections =
        ActionLoginScreenToVerifyScreen(phoneNumber)

    fun actionLoginScreenToRegisterScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginScreen_to_registerScreen)

    fun actionLoginScreenToTermsOfUseScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginScreen_to_termsOfUseScreen)
  }

  private data class ActionLoginScreenToVerifyScreen(
    val phoneNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginScreen_to_verifyScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        return result
      }
  }
}
