/*
 * Builds the navigation action from the entrance screen to the login screen and packs a goRegister
 * flag into the action's argument Bundle.
 */
package uz.unical.umid.auth.ui.screens.entrance

import android.os.Bundle
import androidx.navigation.NavDirections
import uz.unical.umid.auth.R

class EntranceScreenDirections private constructor() {
  private data class ActionEntranceScreenToLoginScreen(
    val goRegister: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_entranceScreen_to_loginScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every read, and it holds false when the caller omits the flag.
        result.putBoolean("goRegister", this.goRegister)
        return result
      }
  }

  companion object {
    /**
     * The only way to get this action, since both the class and its constructor are private.
     */
    fun actionEntranceScreenToLoginScreen(goRegister: Boolean = false): NavDirections =
        ActionEntranceScreenToLoginScreen(goRegister)
  }
}
