/*
 * A suspend function object that removes all entries from the mutable preferences it is given.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.MutablePreferences

internal class ClearAllLambda : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.clear()
    }
}
