package uz.unical.umid.datastore.data

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import uz.unical.umid.datastore.UserSettings
import uz.unical.umid.domain.utils.ktx.loggerE

class UserSettingsDataStoreManager {

    // Read failures (IOException) are logged and replaced by a default value; anything else is rethrown.
    private suspend fun FlowCollector<String>.onLangError(e: Throwable) {
        if (e is IOException) {
            loggerE(this, e.localizedMessage)
            // Collectors receive this fallback in place of the stored language when the read
            // fails.
            emit("kk")
        } else {
            // Rethrowing lets cancellation and any non-IO error reach the collector.
            throw e
        }
    }

    /**
     * Same IOException rule as the language handler, with false as the fallback.
     */
    private suspend fun FlowCollector<Boolean>.onDoNotCallMeError(e: Throwable) {
        if (e is IOException) {
            loggerE(this, e.localizedMessage)
            emit(false)
        } else {
            throw e
        }
    }

    private suspend fun FlowCollector<Boolean>.onNewFeaturesError(e: Throwable) {
        if (e is IOException) {
            loggerE(this, e.localizedMessage)
            // Unlike the other boolean settings, this one falls back to true on a read failure.
            emit(true)
        } else {
            throw e
        }
    }

    private suspend fun FlowCollector<Boolean>.onDisplayTrafficError(e: Throwable) {
        if (e is IOException) {
            loggerE(this, e.localizedMessage)
            emit(false)
        } else {
            throw e
        }
    }

    /**
     * Emits the language of every upstream value without removing duplicates, so equal settings
     * emitted twice reach the collector twice.
     */
    private class LangFlow(
        private val source: Flow<UserSettings>,
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect {
                collector.emit(it.language)
            }
        }
    }

    private class DoNotCallMeFlow(
        private val source: Flow<UserSettings>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect {
                collector.emit(it.dontCallMe)
            }
        }
    }

    private class NewFeaturesFlow(
        private val source: Flow<UserSettings>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect {
                collector.emit(it.newFeatures)
            }
        }
    }

    private class DisplayTrafficFlow(
        private val source: Flow<UserSettings>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect {
                collector.emit(it.displayTraffic)
            }
        }
    }
}
