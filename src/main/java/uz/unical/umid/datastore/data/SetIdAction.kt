/*
 * Edit step for a preferences transaction that writes or clears the stored id.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SetIdAction(private val id : String?, private val manager: DataStoreManager) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // A null id removes the key, so later reads see it as absent.
        if (id != null) preferences[manager.idKey] = id
        else preferences.remove(manager.idKey)
    }
}
