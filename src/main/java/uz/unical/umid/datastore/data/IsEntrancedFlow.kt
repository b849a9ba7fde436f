/*
 * Presents a Preferences flow as a Boolean flow. Each collect wraps the caller's collector in a
 * new IsEntrancedCollector and collects upstream through it, one value per snapshot.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsEntrancedFlow(private val upstream: Flow<Preferences>, private val dataStoreManager: DataStoreManager) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsEntrancedCollector(collector, dataStoreManager))
    }
}
