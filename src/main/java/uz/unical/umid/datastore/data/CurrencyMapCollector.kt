/*
 * Forwards the currency string stored in each preferences snapshot to the downstream collector.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CurrencyMapCollector(
    private val collector: FlowCollector<String?>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing entry is passed on as null, with no default.
        collector.emit(value[manager.currencyKey])
    }
}
