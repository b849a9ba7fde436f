/*
 * Adapts a UserSettings flow into a Boolean flow of the stock flag, emitting one value for each
 * upstream emission.
 */
package uz.unical.umid.datastore.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import uz.unical.umid.datastore.UserSettings

class StockFlow(
    private val source: Flow<UserSettings>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(collector = StockMapCollector(collector = collector))
    }
}
