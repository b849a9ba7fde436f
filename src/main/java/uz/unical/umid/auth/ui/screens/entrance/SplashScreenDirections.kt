/*
 * Builds NavDirections for the three actions that leave the splash destination: login, language
 * and notification permission. Only the login action carries an argument, a goRegister flag that
 * is written into a new Bundle each time arguments is read.
 */
package uz.unical.umid.auth.ui.screens.entrance

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.unical.umid.auth.R

/**
 * The private constructor leaves the companion factory methods as the only way to use this class.
 */
class SplashScreenDirections private constructor() {
  private data class ActionSplashScreenToLoginScreen(
    public val goRegister: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashScreen_to_loginScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is always written, so the default call still sends an explicit false.
        result.putBoolean("goRegister", this.goRegister)
        return result
      }
  }

  public companion object {
    public fun actionSplashScreenToLoginScreen(goRegister: Boolean = false): NavDirections =
        ActionSplashScreenToLoginScreen(goRegister)

    /**
     * These actions carry only an action id and no arguments.
     */
    public fun actionSplashScreenToLanguageScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashScreen_to_languageScreen)

    public fun actionSplashScreenToRequestNotificationPermissionScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashScreen_to_requestNotificationPermissionScreen)
  }
}
