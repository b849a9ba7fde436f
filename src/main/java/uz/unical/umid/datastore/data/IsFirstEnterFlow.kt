/*
 * Presents a Preferences flow as a Boolean flow. Each collect builds a new IsFirstEnterCollector,
 * so two collectors share nothing, and equal values are not filtered.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsFirstEnterFlow(private val upstream: Flow<Preferences>, private val dataStoreManager: DataStoreManager) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsFirstEnterCollector(collector, dataStoreManager))
    }
}
