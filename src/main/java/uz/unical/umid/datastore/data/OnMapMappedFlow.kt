/*
 * Turns an upstream UserSettings flow into a Boolean flow of onMap flags, collecting upstream once
 * per collect call.
 */
package uz.unical.umid.datastore.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.datastore.UserSettings

class OnMapMappedFlow(
  private val upstream: Flow<UserSettings>,
) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(OnMapMappedCollector(collector))
  }
}
