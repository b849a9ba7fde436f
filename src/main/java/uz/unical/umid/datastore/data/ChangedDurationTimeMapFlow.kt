/*
 * Adapts a preferences flow into a flow of nullable SocketTimeID values, wrapping the downstream
 * collector in a new ChangedDurationTimeMapCollector on each collect call.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.core.data.SocketTimeID

class ChangedDurationTimeMapFlow(
    private val flow: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<SocketTimeID?> {
    override suspend fun collect(collector: FlowCollector<SocketTimeID?>) {
        flow.collect(ChangedDurationTimeMapCollector(collector, manager))
    }
}
