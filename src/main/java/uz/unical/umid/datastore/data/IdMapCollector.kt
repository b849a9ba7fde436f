/*
 * Forwards the id string stored in each preferences snapshot to the downstream collector.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IdMapCollector(
    private val collector: FlowCollector<String?>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent id entry is emitted as null, with no default.
        collector.emit(
            value[manager.idKey]
        )
    }
}
