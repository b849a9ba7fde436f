package uz.unical.umid.main.ui.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The args for the [MainScreen].
 * @param latitude The latitude argument.
 * @param longitude The longitude argument.
 * @see SavedStateHandle
 */
data class MainScreenArgs(
    val latitude: String? = null,
    val longitude: String? = null,
) : NavArgs {
    /**
     * Adds arguments to a [Bundle].
     * @return The arguments to add.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Null coordinates are still written, so both keys always exist after toBundle.
        result.putString("latitude", this.latitude)
        result.putString("longitude", this.longitude)
        return result
    }
    /**
     * Adds arguments to a [SavedStateHandle].
     * @return The arguments to add.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle, so both keys are set even when their values are null.
        return SavedStateHandle().also {
            it["latitude"] = latitude
            it["longitude"] = longitude
        }
    }

    companion object {
        /**
         * Extracts arguments from a [Bundle].
         * @param bundle The [Bundle] of arguments.
         * @return The arguments extracted from the bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainScreenArgs {
            bundle.setClassLoader(MainScreenArgs::class.java.classLoader)
            // A missing key and a key holding null both give null, so callers cannot tell them
            // apart.
            val latitude: String? = if (bundle.containsKey("latitude")) bundle.getString("latitude") else null
            val longitude: String? = if (bundle.containsKey("longitude")) bundle.getString("longitude") else null
            // Coordinates stay strings; any number parsing is left to the caller.
            // MainScreenArgs("41.3", null) survives toBundle then fromBundle unchanged.
            return MainScreenArgs(latitude, longitude)
        }
        /**
         * Extracts arguments from a [SavedStateHandle].
         * @param savedStateHandle The handle of arguments.
         * @return The arguments extracted from the saved state handle.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) : MainScreenArgs {
            // Same rule as fromBundle: an absent key yields null.
            val latitude: String? = if (savedStateHandle.contains("latitude")) savedStateHandle.get<String>("latitude") else null
            val longitude: String? = if (savedStateHandle.contains("longitude")) savedStateHandle.get<String>("longitude") else null
            return MainScreenArgs(latitude, longitude)
        }
    }
}
