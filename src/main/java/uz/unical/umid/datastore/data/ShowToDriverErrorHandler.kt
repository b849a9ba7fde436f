/*
 * Recovers from an IOException by logging its message and emitting false instead; any other
 * throwable is rethrown unchanged.
 */
package uz.unical.umid.datastore.data

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

import uz.unical.umid.domain.utils.ktx.loggerE

internal suspend fun FlowCollector<Boolean>.handleShowToDriverError(throwable: Throwable) {
    if (throwable is IOException) {
        loggerE(throwable.localizedMessage)
        emit(value = false)
    } else {
        throw throwable
    }
}
