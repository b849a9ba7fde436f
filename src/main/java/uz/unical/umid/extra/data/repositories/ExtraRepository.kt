/*
 * Stores user settings locally and syncs preferences and safety data with the server. Each local
 * setting is a suspend setter paired with a Flow getter, both passed straight to the datastore.
 * The preference calls return cold flows, so nothing runs until a flow is collected, and each
 * collection makes a new request. getSafety writes the server's answer into the datastore, so
 * anyone observing uISafety sees the new value.
 */
package uz.unical.umid.extra.data.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import uz.unical.umid.core.data.LanguageItem
import uz.unical.umid.core.data.UIState
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort
import uz.unical.umid.domain.data.mappers.PreferenceUIMapper
import uz.unical.umid.domain.data.mappers.SafetyUIMapper
import uz.unical.umid.domain.data.model.extra.settings.UIUserSettings
import uz.unical.umid.domain.data.model.main.UISafety
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.network.network_data_source.ports.SettingPort

class ExtraRepository @Inject constructor(
    private val settingPort: SettingPort,
    private val datastorePort: DatastorePort,
    private val safetyUIMapper: SafetyUIMapper,
    private val preferenceUIMapper: PreferenceUIMapper,
) {

    suspend fun setLanguage(languageEnum: String) {
        datastorePort.setLanguage(languageEnum)
    }

    /**
     * A getter, so every read of this property goes back to datastorePort.language and nothing is
     * cached here.
     */
    val language: Flow<LanguageItem> get() = datastorePort.language

    suspend fun setDisplayTraffic(displayTraffic: Boolean) {
        datastorePort.setDisplayTraffic(displayTraffic)
    }

    val displayTraffic: Flow<Boolean> get() = datastorePort.displayTraffic

    suspend fun setDoNotCallMe(doNotCallMe: Boolean) {
        datastorePort.setDoNotCallMe(doNotCallMe)
    }

    val doNotCallMe: Flow<Boolean> get() = datastorePort.doNotCallMe

    suspend fun setPriceDrops(priceDrops: Boolean) {
        datastorePort.setPriceDrops(priceDrops)
    }

    val priceDrops: Flow<Boolean> get() = datastorePort.priceDrops

    suspend fun setStock(stock: Boolean) {
        datastorePort.setStock(stock)
    }

    val stock: Flow<Boolean> get() = datastorePort.stock

    suspend fun setNewFeatures(newFeatures: Boolean) {
        datastorePort.setNewFeatures(newFeatures)
    }

    val newFeatures: Flow<Boolean> get() = datastorePort.newFeatures

    suspend fun setRecommendedRides(recommendedRides: Boolean) {
        datastorePort.setRecommendedRides(recommendedRides)
    }

    val recommendedRides: Flow<Boolean> get() = datastorePort.recommendedRides


    suspend fun setPartnerPrograms(partnerPrograms: Boolean) {
        datastorePort.setPartnerPrograms(partnerPrograms)
    }

    val partnerPrograms: Flow<Boolean> get() = datastorePort.partnerPrograms

    /**
     * Writes the whole settings object at once, separate from the single-flag setters above.
     */
    suspend fun setUIUserSettings(uiUserSettings: UIUserSettings) {
        datastorePort.setUserSettings(uiUserSettings)
    }

    val uIUserSettings: Flow<UIUserSettings> get() = datastorePort.userSettings

    suspend fun setUISafety(uiSafety: UISafety) {
        datastorePort.setSafety(uiSafety)
    }

    val uISafety: Flow<UISafety> get() = datastorePort.safety


    /**
     * Each collection emits exactly one value, either success or the state built by error(),
     * because exceptions are caught inside the flow rather than passed to the collector.
     */
    fun getPreference() = flow<UIState<UIUserSettings>> {
        try {
            val response = settingPort.getPreference()
            emit(UIState.Success(preferenceUIMapper.mapToUI(response.data)))
        } catch (e: Exception) {
            emit(e.error())
        }
    }

    fun setPreference(uiUserSettings: UIUserSettings) = flow<UIState<UIUserSettings>> {
        try {
            // Mapping happens inside the try, so a mapping failure is also emitted as an error
            // state.
            val requestSetting = preferenceUIMapper.mapFromUI(uiUserSettings)
            val response = settingPort.setPreference(requestSetting)
            // The result is built from the server's reply, not from the argument, so anything the
            // server changes is shown.
            emit(UIState.Success(preferenceUIMapper.mapToUI(response.data)))
        } catch (e: Exception) {
            emit(e.error())
        }
    }

    /**
     * Returns nothing; the result reaches callers only through uISafety, and on failure the stack
     * trace is printed and the stored safety value stays as it was.
     */
    suspend fun getSafety() {
        try {
            val response = settingPort.getUserSafety()
            setUISafety(safetyUIMapper.mapToUI(response.data))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
