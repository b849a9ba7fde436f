/*
 * Turns a preferences flow into a flow of nullable id strings, collecting it through an
 * IdMapCollector built for each collect call.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdMapFlow(
    private val flow: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(IdMapCollector(collector, manager))
    }
}
