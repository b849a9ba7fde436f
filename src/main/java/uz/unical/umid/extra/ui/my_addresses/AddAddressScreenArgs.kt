/*
 * Carries the arguments of the add-address screen: two required coordinate strings and five
 * optional strings, each stored under a key equal to its property name. toBundle and
 * toSavedStateHandle write all seven keys. fromBundle and fromSavedStateHandle read them back
 * under the same keys, so a round trip through either container gives back an equal object. Both
 * readers turn a missing optional key into null. They throw IllegalArgumentException when latitude
 * or longitude is missing or holds null.
 */
package uz.unical.umid.extra.ui.my_addresses

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Coordinates are kept as strings rather than numbers, and nothing in this class checks their
 * format or range.
 */
data class AddAddressScreenArgs(
    val latitude: String,
    val longitude: String,
    val id: String? = null,
    val name: String? = null,
    val address: String? = null,
    val instruction: String? = null,
    val type: String? = null
) : NavArgs {
    /**
     * Every key is written even when its value is null, so a bundle built here always contains all
     * seven keys. A reader then finds a present key with a null value rather than a missing key,
     * and both cases give null for the optional fields.
     */
    fun toBundle(): Bundle {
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
     * Uses the same seven keys as toBundle, null values included, so fromSavedStateHandle can read
     * the result back with the same presence and null checks.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("name", this.name)
        result.set("address", this.address)
        result.set("instruction", this.instruction)
        result.set("latitude", this.latitude)
        result.set("longitude", this.longitude)
        result.set("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAddressScreenArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from the bundle.
            bundle.classLoader = AddAddressScreenArgs::class.java.classLoader
            // For each optional key, a missing key and a key stored with a null value both end up
            // as null, so callers cannot tell the two apart.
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
            // Required keys are checked in two steps, each with its own message: first that the
            // key is present, then that its value is not null. A bundle from toBundle passes both
            // steps, because latitude and longitude are non-null properties.
            if (!bundle.containsKey("latitude")) {
                throw IllegalArgumentException(
                        "Required argument \"latitude\" is missing and does not have an android:defaultValue"
                    )
            }
            val latitude : String?
            latitude = bundle.getString("latitude")
            if (latitude == null) {
                throw IllegalArgumentException(
                        "Argument \"latitude\" is marked as non-null but was passed a null value."
                    )
            }
            if (!bundle.containsKey("longitude")) {
                throw IllegalArgumentException(
                        "Required argument \"longitude\" is missing and does not have an android:defaultValue"
                    )
            }
            val longitude : String?
            longitude = bundle.getString("longitude")
            if (longitude == null) {
                throw IllegalArgumentException(
                        "Argument \"longitude\" is marked as non-null but was passed a null value."
                    )
            }
            // type is read only after both coordinates pass their checks, so a missing coordinate
            // throws before type is looked at.
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
            } else {
                __type = null
            }
            // Named arguments keep the mapping correct even though the reads above run in a
            // different order from the constructor's parameters.
            return AddAddressScreenArgs(latitude = latitude, longitude = longitude, id = __id,
                    name = __name, address = __address, instruction = __instruction, type =
                    __type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddAddressScreenArgs {
            // Follows fromBundle key for key, with contains and get taking the place of
            // containsKey and getString; no class loader step is needed here.
            val __id : String?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle.get<String?>("id")
            } else {
                __id = null
            }
            val __name : String?
            if (savedStateHandle.contains("name")) {
                __name = savedStateHandle.get<String?>("name")
            } else {
                __name = null
            }
            val __address : String?
            if (savedStateHandle.contains("address")) {
                __address = savedStateHandle.get<String?>("address")
            } else {
                __address = null
            }
            val __instruction : String?
            if (savedStateHandle.contains("instruction")) {
                __instruction = savedStateHandle.get<String?>("instruction")
            } else {
                __instruction = null
            }
            if (!savedStateHandle.contains("latitude")) {
                throw IllegalArgumentException(
                        "Required argument \"latitude\" is missing and does not have an android:defaultValue"
                    )
            }
            val latitude : String?
            latitude = savedStateHandle["latitude"]
            if (latitude == null) {
                throw IllegalArgumentException(
                        "Argument \"latitude\" is marked as non-null but was passed a null value"
                    )
            }
            if (!savedStateHandle.contains("longitude")) {
                throw IllegalArgumentException(
                        "Required argument \"longitude\" is missing and does not have an android:defaultValue"
                    )
            }
            val longitude : String?
            longitude = savedStateHandle["longitude"]
            if (longitude == null) {
                throw IllegalArgumentException(
                        "Argument \"longitude\" is marked as non-null but was passed a null value"
                    )
            }
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle.get<String?>("type")
            } else {
                __type = null
            }
            return AddAddressScreenArgs(latitude = latitude, longitude = longitude, id = __id,
                    name = __name, address = __address, instruction = __instruction, type =
                    __type)
        }
    }
}
