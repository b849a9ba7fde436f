/*
 * Builds the navigation action from the add-address screen to the select-address screen. It packs
 * up to seven optional strings into a NavDirections whose argument bundle uses the same keys as
 * AddAddressScreenArgs. The outer class cannot be instantiated, so callers go through the
 * companion factory.
 */
package uz.unical.umid.extra.ui.my_addresses

import android.os.Bundle
import androidx.navigation.NavDirections
import uz.unical.umid.extra.R

class AddAddressScreenDirections private constructor() {
  /**
   * Unlike AddAddressScreenArgs, latitude and longitude here are nullable and default to null.
   */
  private data class ActionAddAddressScreenToSelectAddressScreen(
    public val id: String? = null,
    public val name: String? = null,
    public val address: String? = null,
    public val instruction: String? = null,
    public val latitude: String? = null,
    public val longitude: String? = null,
    public val type: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_addAddressScreen_to_selectAddressScreen

    /**
     * A new bundle is built on each access, and all seven keys are written even when their values
     * are null.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("name", this.name)
        result.putString("address", this.address)
        result.putString("instruction", this.instruction)
        result.putString("latitude", this.latitude)
        result.putString("longitude", this.longitude)
        result.putString("type", this.type)
        return result
      }
  }

  public companion object {
    /**
     * Returns the private data class as a NavDirections, so two calls with equal arguments give
     * equal directions.
     */
    public fun actionAddAddressScreenToSelectAddressScreen(
      id: String? = null,
      name: String? = null,
      address: String? = null,
      instruction: String? = null,
      latitude: String? = null,
      longitude: String? = null,
      type: String? = null
    ): NavDirections = ActionAddAddressScreenToSelectAddressScreen(id, name, address, instruction,
        latitude, longitude, type)
  }
}
