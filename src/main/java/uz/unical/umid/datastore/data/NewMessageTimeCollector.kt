/*
 * Turns each Preferences snapshot into the SocketTimeID stored as JSON under
 * dataStoreManager.newMessageKey, or null when nothing is stored.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import uz.unical.umid.core.data.SocketTimeID

class NewMessageTimeCollector(
    private val downstream: FlowCollector<SocketTimeID?>,
    private val dataStoreManager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A blank or absent value emits null. Other text goes to Json.decodeFromString, and a
        // parse failure propagates out of emit to the collector.
        value[dataStoreManager.newMessageKey].orEmpty().let {
            if (it.isNotBlank()) downstream.emit(Json.decodeFromString<SocketTimeID>(it)) else downstream.emit(null)
        }
    }
}
