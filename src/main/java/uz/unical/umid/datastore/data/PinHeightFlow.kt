/*
 * Exposes a preferences flow as a flow of pin heights by routing each collection through a fresh
 * PinHeightCollector.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PinHeightFlow(private val upstream: Flow<Preferences>, val manager: DataStoreManager) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = upstream.collect(PinHeightCollector(collector, manager))
}
