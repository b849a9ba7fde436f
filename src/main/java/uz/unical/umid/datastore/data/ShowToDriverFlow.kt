/*
 * Adapts a UserSettings flow into a Boolean flow of the showToDriver flag, emitting one value for
 * each upstream emission.
 */
package uz.unical.umid.datastore.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import uz.unical.umid.datastore.UserSettings

class ShowToDriverFlow(
    private val source: Flow<UserSettings>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(collector = ShowToDriverMapCollector(collector = collector))
    }
}
