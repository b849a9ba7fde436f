package uz.unical.umid.datastore.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.datastore.UserSettings

/**
 * Turns an upstream UserSettings flow into a Boolean flow of partnerPrograms flags, collecting
 * upstream once per collect call.
 */
class PartnerProgramsMappedFlow(
  private val upstream: Flow<UserSettings>,
) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(PartnerProgramsMappedCollector(collector))
  }
}
