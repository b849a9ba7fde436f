/*
 * Exposes a preferences flow as a flow of balances, wrapping the downstream collector in a new
 * BalanceMapCollector on each collect call.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BalanceMapFlow(
    private val flow: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        // Upstream values are read only while this collect call runs.
        flow.collect(BalanceMapCollector(collector, manager))
    }
}
