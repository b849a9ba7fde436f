/*
 * Turns a preferences flow into a flow of the stored token by delegating each collection to a new
 * TokenCollector.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TokenFlow(private val upstream: Flow<Preferences>, val manager: DataStoreManager) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) = upstream.collect(TokenCollector(collector, manager))
}
