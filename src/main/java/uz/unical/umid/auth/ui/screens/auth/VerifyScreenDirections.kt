/*
 * Builds the navigation directions for the two actions leaving the verify screen; each carries
 * only its action id and no arguments, and is reached through the companion.
 */
package uz.unical.umid.auth.ui.screens.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.unical.umid.auth.R

class VerifyScreenDirections private constructor() {
  companion object {
    fun actionVerifyScreenToRegisterScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verifyScreen_to_registerScreen)

    fun actionVerifyScreenToRequestNotificationPermissionScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verifyScreen_to_requestNotificationPermissionScreen)
  }
}
