/*
 * Maps each preferences snapshot to the stored pin height.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PinHeightCollector(private val collector: FlowCollector<Int>, private val manager: DataStoreManager) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key falls back to 229, so every snapshot emits an Int.
        collector.emit(value[manager.pinHeightKey] ?: 229)
    }
}
