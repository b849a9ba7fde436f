/*
 * Holds the seven optional string arguments of the select-address destination and converts them to
 * and from a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write every field
 * under the same keys that the directions' arguments use. fromBundle and fromSavedStateHandle read
 * those keys back, and any missing key becomes null. A key that is missing and a key that holds
 * null both come back as null, so converting out and back in yields an object equal to the
 * original.
 */
package uz.unical.umid.extra.ui.my_addresses

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SelectAddressScreenArgs(
  public val id: String? = null,
  public val name: String? = null,
  public val address: String? = null,
  public val instruction: String? = null,
  public val latitude: String? = null,
  public val longitude: String? = null,
  public val type: String? = null,
) : NavArgs {
  /**
   * Example: SelectAddressScreenArgs(id = "5") gives a Bundle with "id" set to "5" and the other
   * six keys present but mapped to null.
   */
  public fun toBundle(): Bundle {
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

  /**
   * The set operator stores null values as entries too, so contains reports every key as present
   * after this call.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["id"] = this.id
    result["name"] = this.name
    result["address"] = this.address
    result["instruction"] = this.instruction
    result["latitude"] = this.latitude
    result["longitude"] = this.longitude
    result["type"] = this.type
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectAddressScreenArgs {
      // Sets the Bundle's class loader to this class's loader before any value is read from it.
      bundle.setClassLoader(SelectAddressScreenArgs::class.java.classLoader)
      // Checking containsKey first means a key that is absent and a key mapped to null both give
      // null. getString also returns null when the key holds a value that is not a String.
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
      } else {
        __id = null
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
      } else {
        __name = null
      }
      val __address : String?
      if (bundle.containsKey("address")) {
        __address = bundle.getString("address")
      } else {
        __address = null
      }
      val __instruction : String?
      if (bundle.containsKey("instruction")) {
        __instruction = bundle.getString("instruction")
      } else {
        __instruction = null
      }
      val __latitude : String?
      if (bundle.containsKey("latitude")) {
        __latitude = bundle.getString("latitude")
      } else {
        __latitude = null
      }
      val __longitude : String?
      if (bundle.containsKey("longitude")) {
        __longitude = bundle.getString("longitude")
      } else {
        __longitude = null
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
      } else {
        __type = null
      }
      // Arguments are positional and must follow the constructor order: id, name, address,
      // instruction, latitude, longitude, type.
      return SelectAddressScreenArgs(__id, __name, __address, __instruction, __latitude,
          __longitude, __type)
    }

    /**
     * Mirrors fromBundle key for key but has no class loader step. The type read by each get
     * operator call is inferred from the declared String? local it is assigned to.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectAddressScreenArgs {
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
      } else {
        __id = null
      }
      val __name : String?
      if (savedStateHandle.contains("name")) {
        __name = savedStateHandle["name"]
      } else {
        __name = null
      }
      val __address : String?
      if (savedStateHandle.contains("address")) {
        __address = savedStateHandle["address"]
      } else {
        __address = null
      }
      val __instruction : String?
      if (savedStateHandle.contains("instruction")) {
        __instruction = savedStateHandle["instruction"]
      } else {
        __instruction = null
      }
      val __latitude : String?
      if (savedStateHandle.contains("latitude")) {
        __latitude = savedStateHandle["latitude"]
      } else {
        __latitude = null
      }
      val __longitude : String?
      if (savedStateHandle.contains("longitude")) {
        __longitude = savedStateHandle["longitude"]
      } else {
        __longitude = null
      }
      val __type : String?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
      } else {
        __type = null
      }
      return SelectAddressScreenArgs(__id, __name, __address, __instruction, __latitude,
          __longitude, __type)
    }
  }
}
