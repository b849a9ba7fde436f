/*
 * Typed navigation actions from the language screen: the entrance action carries no arguments,
 * while the login action packs its goRegister flag into a Bundle under the key "goRegister".
 */
package uz.unical.umid.auth.ui.screens.entrance

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.unical.umid.auth.R

public class LanguageScreenDirections private constructor() {
  private data class ActionLanguageScreenToLoginScreen(
    public val goRegister: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_languageScreen_to_loginScreen

    /**
     * A new Bundle is built on each read; goRegister defaults to false, which is what
     * LanguageScreen relies on.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("goRegister", this.goRegister)
        return result
      }
  }

  public companion object {
    public fun actionLanguageScreenToEntranceScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_languageScreen_to_entranceScreen)


    public fun actionLanguageScreenToLoginScreen(goRegister: Boolean = false): NavDirections =
        ActionLanguageScreenToLoginScreen(goRegister)

  }
}
