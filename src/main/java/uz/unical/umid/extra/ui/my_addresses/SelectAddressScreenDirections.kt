/*
 * Builds the navigation action from the address selection screen to the add-address screen. The
 * required coordinates and the optional address details travel together as one value, which is
 * turned into a Bundle under fixed string keys when navigation reads its arguments.
 */
package uz.unical.umid.extra.ui.my_addresses

import android.os.Bundle
import androidx.navigation.NavDirections
import uz.unical.umid.extra.R

/**
 * The private constructor means the action can only be obtained through the companion factory.
 */
class SelectAddressScreenDirections private constructor() {
  private data class ActionSelectAddressScreenToAddAddressScreen(
    val latitude: String,
    val longitude: String,
    val id: String? = null,
    val name: String? = null,
    val address: String? = null,
    val instruction: String? = null,
    val type: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectAddressScreen_to_addAddressScreen

    /**
     * A fresh Bundle is built on every read. Null optional fields are still stored under their
     * keys, so the destination must read each key as a nullable string.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this@ActionSelectAddressScreenToAddAddressScreen.id)
        result.putString("name", this@ActionSelectAddressScreenToAddAddressScreen.name)
        result.putString("address", this@ActionSelectAddressScreenToAddAddressScreen.address)
        result.putString("instruction",
            this@ActionSelectAddressScreenToAddAddressScreen.instruction)
        result.putString("latitude", this@ActionSelectAddressScreenToAddAddressScreen.latitude)
        result.putString("longitude", this@ActionSelectAddressScreenToAddAddressScreen.longitude)
        result.putString("type", this@ActionSelectAddressScreenToAddAddressScreen.type)
        return result
      }
  }

  companion object {
    /**
     * Only latitude and longitude must be given. For example, a call with just two coordinates
     * leaves id, name, address, instruction and type as null.
     */
    public fun actionSelectAddressScreenToAddAddressScreen(
      latitude: String,
      longitude: String,
      id: String? = null,
      name: String? = null,
      address: String? = null,
      instruction: String? = null,
      type: String? = null
    ): NavDirections =
        ActionSelectAddressScreenToAddAddressScreen(latitude, longitude, id, name, address,
            instruction, type)
  }
}
