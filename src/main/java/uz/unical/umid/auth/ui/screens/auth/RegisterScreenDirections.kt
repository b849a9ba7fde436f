/*
 * Builds the navigation action from the register screen to the notification-permission screen; it
 * carries no arguments.
 */
package uz.unical.umid.auth.ui.screens.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.unical.umid.auth.R

public class RegisterScreenDirections private constructor() {
  public companion object {
    public fun actionRegisterScreenToRequestNotificationPermissionScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerScreen_to_requestNotificationPermissionScreen)
  }
}
