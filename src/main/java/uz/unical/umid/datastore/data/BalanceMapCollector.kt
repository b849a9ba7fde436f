/*
 * Turns each preferences snapshot into the stored balance and passes it to the wrapped downstream
 * collector.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BalanceMapCollector(
    private val collector: FlowCollector<Double>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing balance entry is emitted as 0.0 rather than null.
        collector.emit(
            value[manager.balanceKey] ?: 0.0
        )
    }
}
