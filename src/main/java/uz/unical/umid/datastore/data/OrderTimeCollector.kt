/*
 * Turns each stored preferences snapshot into a SocketTimeID for a downstream collector by
 * decoding the JSON text kept under the manager's updated-order key.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import uz.unical.umid.core.data.SocketTimeID

internal class OrderTimeCollector(private val collector: FlowCollector<SocketTimeID?>, private val manager: DataStoreManager) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Missing, empty or whitespace-only text yields null without a decode attempt, so the
        // non-null assertion after the check cannot fail.
        collector.emit(
            if (value[manager.updatedOrderKey].isNullOrBlank()) null else  Json.decodeFromString<SocketTimeID>(value[manager.updatedOrderKey]!!)
        )
    }
}
