/*
 * Builds the navigation actions that leave the address list screen: one to an add-address
 * destination and one to a select-address destination. Callers use the companion factory
 * functions. Each wraps its arguments in a private data class that implements NavDirections, and
 * the navigator reads actionId and arguments from it. The arguments getter builds a new Bundle on
 * every read and stores each field as a string under a fixed key, nulls included.
 */
package uz.unical.umid.extra.ui.my_addresses

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import uz.unical.umid.extra.R

class AddressesListScreenDirections private constructor() {
  /**
   * Latitude and longitude are required here, and the other five fields default to null. As a data
   * class, two actions with equal field values compare equal.
   */
  private data class ActionAddressesListScreenToAddAddressScreen(
    public val latitude: String,
    public val longitude: String,
    public val id: String? = null,
    public val name: String? = null,
    public val address: String? = null,
    public val instruction: String? = null,
    public val type: String? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_addressesListScreen_to_addAddressScreen

    /**
     * Null fields still write their key with a null value, so a receiver that checks containsKey
     * sees the key as present. These key names must match the ones the destination reads back.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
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

  /**
   * All seven fields are optional here. Calling it with no arguments gives a Bundle whose seven
   * keys all map to null.
   */
  private data class ActionAddressesListScreenToSelectAddressScreen(
    public val id: String? = null,
    public val name: String? = null,
    public val address: String? = null,
    public val instruction: String? = null,
    public val latitude: String? = null,
    public val longitude: String? = null,
    public val type: String? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_addressesListScreen_to_selectAddressScreen

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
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
     * Latitude and longitude come first in this signature, unlike the Bundle key order. Positional
     * calls must follow this parameter order.
     */
    public fun actionAddressesListScreenToAddAddressScreen(
      latitude: String,
      longitude: String,
      id: String? = null,
      name: String? = null,
      address: String? = null,
      instruction: String? = null,
      type: String? = null,
    ): NavDirections = ActionAddressesListScreenToAddAddressScreen(
      latitude,
      longitude,
      id,
      name,
      address,
      instruction,
      type
    )

    /**
     * Returns the NavDirections interface, so the private class never reaches callers. Its
     * parameter order matches the select-address argument class's constructor.
     */
    public fun actionAddressesListScreenToSelectAddressScreen(
      id: String? = null,
      name: String? = null,
      address: String? = null,
      instruction: String? = null,
      latitude: String? = null,
      longitude: String? = null,
      type: String? = null,
    ): NavDirections = ActionAddressesListScreenToSelectAddressScreen(
      id,
      name,
      address,
      instruction,
      latitude,
      longitude,
      type
    )
  }
}
