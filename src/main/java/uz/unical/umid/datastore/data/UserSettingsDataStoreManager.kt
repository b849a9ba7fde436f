/*
 * Stores user preferences in a proto DataStore file and exposes them as flows. Every write goes
 * through DataStore's updateData, which copies the current message through its builder, changes
 * some fields and saves the result as one transaction. Reads map the stored message stream either
 * to the whole UIUserSettings model or to a single field. Each public read flow handles an
 * IOException by logging it and emitting fixed defaults, and passes any other exception on to the
 * collector. Two clear operations reset fields to proto defaults: one resets every field, the
 * other keeps the language.
 */
package uz.unical.umid.datastore.data

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import uz.unical.umid.datastore.UserSettings
import uz.unical.umid.datastore.data.serializer.UserSettingSerializer
import uz.unical.umid.domain.data.model.extra.settings.UIUserSettings
import uz.unical.umid.domain.utils.ktx.loggerE

/**
 * The dataStore delegate is a top-level Context extension, so all callers that use the same
 * application context share one DataStore for this file; two active DataStores on the same file in
 * one process would make DataStore throw.
 */
private val Context.protoDataStore: DataStore<UserSettings> by dataStore(
    fileName = "user_settings.pb",
    serializer = UserSettingSerializer
)

/**
 * Any number of injected instances read and write the same underlying store, because the DataStore
 * comes from the shared top-level delegate.
 */
class UserSettingsDataStoreManager @Inject constructor(
    application: Application
) {
    private val userSettings: DataStore<UserSettings> = application.protoDataStore


    // Copies ten fields from the model in a single transaction, so collectors see them change
    // together. receiveMessage is not set here, so it keeps its stored value. updateData returns
    // the saved message, and that becomes this function's result.
    suspend fun setData(uiUserSetting: UIUserSettings) = userSettings.updateData {
        it.toBuilder()
            .setLanguage(uiUserSetting.language)
            .setDisplayTraffice(uiUserSetting.displayTraffice)
            .setDontCallMe(uiUserSetting.dontCallMe)
            .setPriceDrops(uiUserSetting.priceDrops)
            .setStock(uiUserSetting.stock)
            .setNewFeatures(uiUserSetting.newFeatures)
            .setRecommendedRides(uiUserSetting.recommendedRides)
            .setPartnerPrograms(uiUserSetting.partnerPrograms)
            .setShowToDriver(uiUserSetting.showToDriver)
            .setOnMap(uiUserSetting.onMap)
            .build()
    }

    // Each single-field setter is a separate transaction. Three setters called in a row cause
    // three disk writes, and each can make the read flows emit again.
    suspend fun setLanguage(lang: String) = userSettings.updateData {
        it.toBuilder()
            .setLanguage(lang)
            .build()
    }

    suspend fun setDisplayTraffic(displayTraffic: Boolean) = userSettings.updateData {
        it.toBuilder()
            .setDisplayTraffice(displayTraffic)
            .build()
    }

    suspend fun setDoNotCallMe(doNotCallMe: Boolean) = userSettings.updateData {
        it.toBuilder()
            .setDontCallMe(doNotCallMe)
            .build()
    }

    suspend fun setPriceDrops(priceDrops: Boolean) = userSettings.updateData {
        it.toBuilder()
            .setPriceDrops(priceDrops)
            .build()
    }

    suspend fun setStock(stock: Boolean) = userSettings.updateData {
        it.toBuilder()
            .setStock(stock)
            .build()
    }

    suspend fun setNewFeatures(newFeatures: Boolean) = userSettings.updateData {
        it.toBuilder()
            .setNewFeatures(newFeatures)
            .build()
    }

    suspend fun setRecommendedRides(recommendedRides: Boolean) = userSettings.updateData {
        it.toBuilder()
            .setRecommendedRides(recommendedRides)
            .build()
    }

    suspend fun setPartnerPrograms(partnerPrograms: Boolean) = userSettings.updateData {
        it.toBuilder()
            .setPartnerPrograms(partnerPrograms)
            .build()
    }

    suspend fun setShowToDriver(showToDriver: Boolean) = userSettings.updateData {
        it.toBuilder()
            .setShowToDriver(showToDriver)
            .build()
    }

    suspend fun setOnMap(onMap: Boolean) = userSettings.updateData {
        it.toBuilder()
            .setOnMap(onMap)
            .build()
    }

    // Does the same kind of write as the other setters, but with a block body, so it returns Unit
    // rather than the saved message.
    suspend fun setReceiveMessage(receiveMessage: Boolean) {
        userSettings.updateData {
            it.toBuilder()
                .setReceiveMessage(receiveMessage)
                .build()
        }
    }


    // Builds a new cold flow on each access. DataStore emits the current message first and then
    // every later update, and map turns each one into a UIUserSettings. catch only sees failures
    // from upstream, meaning the DataStore read or the mapping, and never exceptions thrown by the
    // collector.
    val data: Flow<UIUserSettings>
        get() = userSettings.data
            .map {
                UIUserSettings(
                    displayTraffice = it.displayTraffice,
                    language = it.language,
                    dontCallMe = it.dontCallMe,
                    priceDrops = it.priceDrops,
                    stock = it.stock,
                    newFeatures = it.newFeatures,
                    recommendedRides = it.recommendedRides,
                    partnerPrograms = it.partnerPrograms,
                    showToDriver = it.showToDriver,
                    onMap = it.onMap
                )
            }.catch {
                // When a read fails, catch emits one default model and then the flow completes, so
                // this collector gets no later updates. Each new collection starts a fresh read.
                if (it is IOException) {
                    loggerE(this, it.localizedMessage)
                    // priceDrops, stock, newFeatures, recommendedRides and partnerPrograms fall
                    // back to true here. The other boolean fields fall back to false.
                    emit(
                        UIUserSettings(
                            displayTraffice = false,
                            language = "kaa",
                            dontCallMe = false,
                            priceDrops = true,
                            stock = true,
                            newFeatures = true,
                            recommendedRides = true,
                            partnerPrograms = true,
                            showToDriver = false,
                            onMap = false
                        )
                    )
                } else {
                    throw it
                }
            }

    // Emits only the language string from each stored message. On an IOException it emits the same
    // "kaa" default that the whole-model flow uses.
    val lang: Flow<String>
        get() = userSettings.data
            .map {
                it.language
            }
            .catch {
                if (it is IOException) {
                    loggerE(this, it.localizedMessage)
                    emit("kaa")
                } else {
                    throw it
                }
            }

    // Each single-field flow below uses the same pattern as lang: read the field, and on an
    // IOException log it and emit that field's fallback from the data default.
    val displayTraffic: Flow<Boolean>
        get() = userSettings.data
            .map {
                it.displayTraffice
            }
            .catch {
                if (it is IOException) {
                    loggerE(this, it.localizedMessage)
                    emit(false)
                } else {
                    throw it
                }
            }

    val doNotCallMe: Flow<Boolean>
        get() = userSettings.data
            .map {
                it.dontCallMe
            }
            .catch {
                if (it is IOException) {
                    loggerE(this, it.localizedMessage)
                    emit(false)
                } else {
                    throw it
                }
            }

    // priceDrops, stock, newFeatures, recommendedRides and partnerPrograms fall back to true,
    // matching the whole-model default.
    val priceDrops: Flow<Boolean>
        get() = userSettings.data
            .map {
                it.priceDrops
            }
            .catch {
                if (it is IOException) {
                    loggerE(this, it.localizedMessage)
                    emit(true)
                } else {
                    throw it
                }
            }

    val stock: Flow<Boolean>
        get() = userSettings.data
            .map {
                it.stock
            }
            .catch {
                if (it is IOException) {
                    loggerE(this, it.localizedMessage)
                    emit(true)
                } else {
                    throw it
                }
            }

    val newFeatures: Flow<Boolean>
        get() = userSettings.data
            .map {
                it.newFeatures
            }
            .catch {
                if (it is IOException) {
                    loggerE(this, it.localizedMessage)
                    emit(true)
                } else {
                    throw it
                }
            }

    val recommendedRides: Flow<Boolean>
        get() = userSettings.data
            .map {
                it.recommendedRides
            }
            .catch {
                if (it is IOException) {
                    loggerE(this, it.localizedMessage)
                    emit(true)
                } else {
                    throw it
                }
            }

    val partnerPrograms: Flow<Boolean>
        get() = userSettings.data
            .map {
                it.partnerPrograms
            }
            .catch {
                if (it is IOException) {
                    loggerE(this, it.localizedMessage)
                    emit(true)
                } else {
                    throw it
                }
            }

    // showToDriver and onMap fall back to false, as in the whole-model default.
    val showToDriver: Flow<Boolean>
        get() = userSettings.data
            .map {
                it.showToDriver
            }
            .catch {
                if (it is IOException) {
                    loggerE(this, it.localizedMessage)
                    emit(false)
                } else {
                    throw it
                }
            }

    val onMap: Flow<Boolean>
        get() = userSettings.data
            .map {
                it.onMap
            }
            .catch {
                if (it is IOException) {
                    loggerE(this, it.localizedMessage)
                    emit(false)
                } else {
                    throw it
                }
            }

    // receiveMessage is not included in the data model, so this flow is the only read path for it.
    // It falls back to false on a read failure.
    val receiveMessage: Flow<Boolean>
        get() = userSettings.data
            .map {
                it.receiveMessage
            }
            .catch {
                if (it is IOException) {
                    loggerE(this, it.localizedMessage)
                    emit(false)
                } else {
                    throw it
                }
            }

    // clear() resets every field to its proto default, including language, which becomes an empty
    // string. These defaults differ from the IOException fallbacks: after clearAll, priceDrops
    // reads false, while a read failure would emit true.
    suspend fun clearAll() {
        userSettings.updateData {
            it.toBuilder()
                .clear()
                .build()
        }
    }

    // Clears every preference except language, so the chosen language outlives logout while all
    // booleans go back to proto false.
    suspend fun clearForLogout() {
        userSettings.updateData {
            it.toBuilder()
                .clearDisplayTraffice()
                .clearDontCallMe()
                .clearPriceDrops()
                .clearStock()
                .clearNewFeatures()
                .clearRecommendedRides()
                .clearPartnerPrograms()
                .clearShowToDriver()
                .clearOnMap()
                .clearReceiveMessage()
                .build()
        }
    }


    // Read failures (IOException) are logged and replaced by a default value; anything else is rethrown.
    private suspend fun FlowCollector<String>.onLangError(e: Throwable) {
        // The receiver is the FlowCollector, so this helper can be called inside a catch block,
        // for example flow.catch { onLangError(it) }, and emits straight into that flow.
        if (e is IOException) {
            loggerE(this, e.localizedMessage)
            emit("kk")
        } else {
            throw e
        }
    }

    private suspend fun FlowCollector<Boolean>.onDoNotCallMeError(e: Throwable) {
        // Same pattern for doNotCallMe, with false as the fallback.
        if (e is IOException) {
            loggerE(this, e.localizedMessage)
            emit(false)
        } else {
            throw e
        }
    }

    private suspend fun FlowCollector<Boolean>.onNewFeaturesError(e: Throwable) {
        // Same pattern for newFeatures, with true as the fallback.
        if (e is IOException) {
            loggerE(this, e.localizedMessage)
            emit(true)
        } else {
            throw e
        }
    }

    private suspend fun FlowCollector<Boolean>.onDisplayTrafficError(e: Throwable) {
        // Same pattern for displayTraffic, with false as the fallback.
        if (e is IOException) {
            loggerE(this, e.localizedMessage)
            emit(false)
        } else {
            throw e
        }
    }

    // Implements Flow by hand: collecting it collects the source and forwards each message's
    // language. There is no error handling inside, so upstream exceptions reach the collector
    // unless a catch is added around it.
    private class LangFlow(
        private val source: Flow<UserSettings>,
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect {
                collector.emit(it.language)
            }
        }
    }

    // Forwards dontCallMe from each source message, one emission per upstream message, with
    // repeats not filtered out.
    private class DoNotCallMeFlow(
        private val source: Flow<UserSettings>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect {
                collector.emit(it.dontCallMe)
            }
        }
    }

    // Forwards newFeatures from each source message. Collection suspends for as long as the source
    // keeps emitting.
    private class NewFeaturesFlow(
        private val source: Flow<UserSettings>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect {
                collector.emit(it.newFeatures)
            }
        }
    }

    // Forwards displayTraffice from each source message. Like the other wrappers, it ends only
    // when the source completes or the collector is cancelled.
    private class DisplayTrafficFlow(
        private val source: Flow<UserSettings>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect {
                collector.emit(it.displayTraffice)
            }
        }
    }
}
