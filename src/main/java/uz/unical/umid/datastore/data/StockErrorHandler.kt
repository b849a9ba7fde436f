/*
 * Recovers from an IOException by logging its message and emitting true as the fallback; other
 * throwables are rethrown unchanged.
 */
package uz.unical.umid.datastore.data

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

import uz.unical.umid.domain.utils.ktx.loggerE

internal suspend fun FlowCollector<Boolean>.handleStockError(throwable: Throwable) {
    if (throwable is IOException) {
        loggerE(throwable.localizedMessage)
        emit(value = true)
    } else {
        throw throwable
    }
}
