/*
 * Adapts a preferences flow into a flow of SocketTimeID values. Each collect call wraps the
 * caller's collector in a new OrderTimeCollector.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.core.data.SocketTimeID

internal class OrderTimeFlow(private val upstream: Flow<Preferences>, val manager: DataStoreManager) : Flow<SocketTimeID?> {
    /**
     * Nothing is read upstream until a caller collects.
     */
    override suspend fun collect(collector: FlowCollector<SocketTimeID?>) = upstream.collect(OrderTimeCollector(collector, manager))
}
