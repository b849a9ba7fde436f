/*
 * Turns an IOException into a logged error and a true emission, unlike the false fallback for
 * onMap.
 */
package uz.unical.umid.datastore.data

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.domain.utils.ktx.loggerE

private suspend fun FlowCollector<Boolean>.handlePartnerProgramsError(e: Throwable) {
  when (e) {
    is IOException -> {
      loggerE(this, e.localizedMessage)
      emit(true)
    }

    else -> throw e
  }
}
