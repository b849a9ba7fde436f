/*
 * Passes only the receiveMessage flag of each UserSettings value to the wrapped Boolean collector,
 * in upstream order.
 */
package uz.unical.umid.datastore.data

import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.datastore.UserSettings

class ReceiveMessageMappedCollector(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<UserSettings> {
  override suspend fun emit(value: UserSettings) {
    collector.emit(value.receiveMessage)
  }
}
