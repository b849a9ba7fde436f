/*
 * Maps each preferences snapshot to the SocketTimeID stored as JSON under
 * manager.changedDurationKey, or to null when that entry is absent or blank.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import uz.unical.umid.core.data.SocketTimeID

class ChangedDurationTimeMapCollector(
    private val collector: FlowCollector<SocketTimeID?>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing or blank stored value is emitted as null
        val key = value[manager.changedDurationKey].takeIf { !it.isNullOrBlank() }
        // Decoding runs on every emission; text that is not valid JSON for SocketTimeID makes
        // decodeFromString throw, and that exception ends the collection.
        collector.emit(
            key?.let { Json.decodeFromString<SocketTimeID>(it) }
        )
    }
}
