/*
 * Maps each Preferences snapshot to the Boolean under dataStoreManager.isFirstEnterKey, and emits
 * true, not false, when that key is absent.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsFirstEnterCollector(
    private val downstream: FlowCollector<Boolean>,
    private val dataStoreManager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[dataStoreManager.isFirstEnterKey] ?: true)
}
