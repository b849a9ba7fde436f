/*
 * Adapts a Preferences flow into nullable SocketTimeID values. Each collect runs upstream through
 * a new OrderReachedTimeCollector, one emission per snapshot, with no deduplication.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.core.data.SocketTimeID

class OrderReachedTimeFlow(private val upstream: Flow<Preferences>, private val dataStoreManager: DataStoreManager) :
    Flow<SocketTimeID?> {
    override suspend fun collect(collector: FlowCollector<SocketTimeID?>) {
        upstream.collect(OrderReachedTimeCollector(collector, dataStoreManager))
    }
}
