/*
 * Reads the JSON string under dataStoreManager.orderReachedKey from each Preferences snapshot and
 * emits it decoded as SocketTimeID, or null.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import uz.unical.umid.core.data.SocketTimeID

class OrderReachedTimeCollector(
    private val downstream: FlowCollector<SocketTimeID?>,
    private val dataStoreManager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Since orEmpty maps a missing key to an empty string, only text with non-whitespace
        // characters reaches the JSON decoder.
        value[dataStoreManager.orderReachedKey].orEmpty().let {
            if (it.isNotBlank()) downstream.emit(Json.decodeFromString<SocketTimeID>(it)) else downstream.emit(null)
        }
    }
}
