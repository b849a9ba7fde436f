package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Applies the token to the manager's tokenKey inside a preferences edit.
 */
internal class SetTokenEdit(
    private val token: String?,
    private val manager: DataStoreManager,
) {

    // A null token clears the stored value instead of writing it
    suspend operator fun invoke(preferences: MutablePreferences) {
        if (token != null) {
            preferences[manager.tokenKey] = token
        } else {
            // Removing an absent key leaves the preferences unchanged.
            preferences.remove(manager.tokenKey)
        }
    }
}
