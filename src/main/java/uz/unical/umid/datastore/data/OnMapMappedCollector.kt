/*
 * Passes only the onMap flag of each UserSettings value to the wrapped Boolean collector, in
 * upstream order.
 */
package uz.unical.umid.datastore.data

import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.datastore.UserSettings

class OnMapMappedCollector(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<UserSettings> {
  override suspend fun emit(value: UserSettings) {
    collector.emit(value.onMap)
  }
}
