/*
 * Forwards the value under the manager's token key from every preferences snapshot, and emits null
 * when that key is unset.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class TokenCollector(private val collector: FlowCollector<String?>, private val manager: DataStoreManager) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[manager.tokenKey])
    }
}
