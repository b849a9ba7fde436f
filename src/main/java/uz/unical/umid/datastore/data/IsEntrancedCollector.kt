/*
 * Maps each Preferences snapshot to the Boolean under dataStoreManager.isEntrancedKey, and emits
 * false when that key is absent.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsEntrancedCollector(
    private val downstream: FlowCollector<Boolean>,
    private val dataStoreManager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[dataStoreManager.isEntrancedKey] ?: false)
}
