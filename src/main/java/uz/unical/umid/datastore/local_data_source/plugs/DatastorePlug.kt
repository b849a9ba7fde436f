/*
 * Adapts four injected store managers to the DatastorePort interface so callers see one local data
 * source. Each setter is a suspend call that forwards its value to exactly one manager, and each
 * getter hands back that manager's flow, so a write reaches collectors through the matching
 * getter. Settings go to the user settings manager, names, phone and avatar to the profile
 * manager, and emergency numbers and city to the safety manager. The general manager holds the
 * token, id, balance, currency, entry flags and socket event times. The two reset methods run
 * calls across several managers in a fixed sequence, and the language getter also updates flags on
 * the shared Config language list.
 */
package uz.unical.umid.datastore.local_data_source.plugs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import uz.unical.umid.core.data.LanguageItem
import uz.unical.umid.core.data.SocketTimeID
import uz.unical.umid.core.utils.Config
import uz.unical.umid.datastore.data.DataStoreManager
import uz.unical.umid.datastore.data.SafetyDataStoreManager
import uz.unical.umid.datastore.data.UserProfileDataStoreManager
import uz.unical.umid.datastore.data.UserSettingsDataStoreManager
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort
import uz.unical.umid.domain.data.model.extra.settings.UISupportResponse
import uz.unical.umid.domain.data.model.extra.settings.UIUserProfile
import uz.unical.umid.domain.data.model.extra.settings.UIUserSettings
import uz.unical.umid.domain.data.model.main.UISafety
import javax.inject.Inject

/**
 * Holds no state of its own beyond the four managers supplied through the injected constructor. So
 * two instances built over the same managers read and write the same stored values.
 */
class DatastorePlug @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private val userSettingsDataStoreManager: UserSettingsDataStoreManager,
    private val userProfileDataStoreManager: UserProfileDataStoreManager,
    private val safetyDataStoreManager: SafetyDataStoreManager
) : DatastorePort {

    /**
     * The general store keeps the support contact data as one object, which is read back whole
     * through social.
     */
    override suspend fun setSocial(social: UISupportResponse) {
        dataStoreManager.setSocial(social)
    }

    override suspend fun setId(id: String) {
        dataStoreManager.setId(id)
    }

    /**
     * Stores only the raw code string; the language getter later turns it into a LanguageItem from
     * Config.SUPPORTED_LANG.
     */
    override suspend fun setLanguage(lang: String) {
        userSettingsDataStoreManager.setLanguage(lang)
    }


    override suspend fun setToken(token: String) {
        dataStoreManager.setToken(token)
    }

    override suspend fun setIsEntranced(isEntranced: Boolean) {
        dataStoreManager.setIsEntranced(isEntranced)
    }

    override suspend fun setPinHeight(pinHeight: Int) {
        dataStoreManager.setPinHeight(pinHeight)
    }

    override suspend fun setIsFirstEnter(isFirstEnter: Boolean) {
        dataStoreManager.setIsFirstEnter(isFirstEnter)
    }


    /**
     * The profile setters write one field each and take non-null strings, while the getters below
     * still turn a stored null into "".
     */
    override suspend fun setPhoneNumber(phoneNumber: String) {
        userProfileDataStoreManager.setPhoneNumber(phoneNumber)
    }

    override suspend fun setFirstName(firstName: String) {
        userProfileDataStoreManager.setFirstname(firstName)
    }

    override suspend fun setLastName(lastName: String) {
        userProfileDataStoreManager.setLastname(lastName)
    }

    override suspend fun setAvatar(avatar: String) {
        userProfileDataStoreManager.setAvatar(avatar)
    }


    /**
     * Hands the whole settings object to the settings manager in one call, next to the per-field
     * setters further down.
     */
    override suspend fun setUserSettings(uiUserSettings: UIUserSettings) {
        userSettingsDataStoreManager.setData(uiUserSettings)
    }

    override suspend fun setUserProfile(uiUserProfile: UIUserProfile) {
        userProfileDataStoreManager.setData(uiUserProfile)
    }

    /**
     * Writes the whole safety object, while the four setters after it each write a single field
     * through the same manager.
     */
    override suspend fun setSafety(uiSafety: UISafety) {
        safetyDataStoreManager.setSafety(uiSafety)
    }

    override suspend fun setCity(city: String) {
        safetyDataStoreManager.setCity(city)
    }

    override suspend fun setPoliceNumber(policeNumber: String) {
        safetyDataStoreManager.setPoliceNumber(policeNumber)
    }

    override suspend fun setAmbulanceNumber(ambulanceNumber: String) {
        safetyDataStoreManager.setAmbulanceNumber(ambulanceNumber)
    }

    override suspend fun setServiceNumber(serviceNumber: String) {
        safetyDataStoreManager.setServiceNumber(serviceNumber)
    }

    override suspend fun setCurrency(currency: String) {
        dataStoreManager.setCurrency(currency)
    }

    /**
     * The Boolean preference setters that follow each forward one flag to the settings manager,
     * and each flag has a getter of the same name.
     */
    override suspend fun setDisplayTraffic(displayTraffic: Boolean) {
        userSettingsDataStoreManager.setDisplayTraffic(displayTraffic)
    }

    override suspend fun setDoNotCallMe(doNotCallMe: Boolean) {
        userSettingsDataStoreManager.setDoNotCallMe(doNotCallMe)
    }

    override suspend fun setPriceDrops(priceDrops: Boolean) {
        userSettingsDataStoreManager.setPriceDrops(priceDrops)
    }

    override suspend fun setStock(stock: Boolean) {
        userSettingsDataStoreManager.setStock(stock)
    }

    override suspend fun setNewFeatures(newFeatures: Boolean) {
        userSettingsDataStoreManager.setNewFeatures(newFeatures)
    }

    override suspend fun setRecommendedRides(recommendedRides: Boolean) {
        userSettingsDataStoreManager.setRecommendedRides(recommendedRides)
    }

    override suspend fun setPartnerPrograms(partnerPrograms: Boolean) {
        userSettingsDataStoreManager.setPartnerPrograms(partnerPrograms)
    }

    override suspend fun setShowToDriver(showToDriver: Boolean) {
        userSettingsDataStoreManager.setShowToDriver(showToDriver)
    }

    override suspend fun setOnMap(onMap: Boolean) {
        userSettingsDataStoreManager.setOnMap(onMap)
    }

    override suspend fun setReceiveMessage(receiveMessage: Boolean) {
        userSettingsDataStoreManager.setReceiveMessage(receiveMessage)
    }

    /**
     * Balance is stored as a Double and comes back unchanged through the balance getter.
     */
    override suspend fun setBalance(balance: Double) {
        dataStoreManager.setBalance(balance)
    }

    /**
     * Getters hand back the store's flow unchanged, except that the profile fields turn the store's
     * null into "" for the port. Nothing is cached here, so each collector reads from the underlying store.
     */
    override val id: Flow<String>
        get() {
            return dataStoreManager.id
        }

    override val social: Flow<UISupportResponse>
        get() {
            return dataStoreManager.social
        }

    override val currency: Flow<String>
        get() {
            return dataStoreManager.currency
        }

    // Maps the stored language code to a supported language, falling back to the first one
    override val language: Flow<LanguageItem>
        get() {
            return userSettingsDataStoreManager.lang.map {
                // The match is an exact string comparison on langCode, and the first entry with
                // that code wins if codes repeat.
                val lang = Config.SUPPORTED_LANG.firstOrNull { item -> item.langCode == it }
                // The flag is written onto the shared Config.SUPPORTED_LANG entries, not onto copies, and
                // is cleared on the other entries. It therefore stays set on the matched object for every
                // later reader of the list.
                if (lang != null) Config.SUPPORTED_LANG.forEach { item -> item.isSelected = item === lang }
                // When nothing matches, for example a code no entry carries, the flags keep
                // whatever the last match set and entry 0 is emitted. An empty SUPPORTED_LANG
                // would make this index throw inside the flow.
                lang ?: Config.SUPPORTED_LANG[0]
            }
        }

    override val token: Flow<String>
        get() {
            return dataStoreManager.token
        }

    /**
     * Exposed as a function rather than a property, yet it returns the store's flow the same way
     * the properties do.
     */
    override fun getIsEntranced(): Flow<Boolean> {
        return dataStoreManager.isEntranced
    }

    override val pinHeight: Flow<Int>
        get() {
            return dataStoreManager.pinHeight
        }

    override fun getIsFirstEnter(): Flow<Boolean> {
        return dataStoreManager.isFirstEnter
    }

    override val phoneNumber: Flow<String>
        get() {
            // An unset phone number reaches the collector as "" and a set one passes through as
            // is, so callers need no null check.
            return userProfileDataStoreManager.phoneNumber.map { it.orEmpty() }
        }

    override val firstName: Flow<String>
        get() {
            return userProfileDataStoreManager.firstname.map { it.orEmpty() }

        }

    override val lastName: Flow<String>
        get() {
            return userProfileDataStoreManager.lastname.map { it.orEmpty() }

        }


    override val avatar: Flow<String>
        get() {
            return userProfileDataStoreManager.avatar.map { it.orEmpty() }
        }

    override val displayTraffic: Flow<Boolean>
        get() {
            return userSettingsDataStoreManager.displayTraffic
        }

    override val doNotCallMe: Flow<Boolean>
        get() {
            return userSettingsDataStoreManager.doNotCallMe
        }

    override val priceDrops: Flow<Boolean>
        get() {
            return userSettingsDataStoreManager.priceDrops
        }

    override val stock: Flow<Boolean>
        get() {
            return userSettingsDataStoreManager.stock
        }

    override val newFeatures: Flow<Boolean>
        get() {
            return userSettingsDataStoreManager.newFeatures
        }

    override val recommendedRides: Flow<Boolean>
        get() {
            return userSettingsDataStoreManager.recommendedRides
        }

    override val partnerPrograms: Flow<Boolean>
        get() {
            return userSettingsDataStoreManager.partnerPrograms
        }

    override val showToDriver: Flow<Boolean>
        get() {
            return userSettingsDataStoreManager.showToDriver
        }

    override val onMap: Flow<Boolean>
        get() {
            return userSettingsDataStoreManager.onMap
        }

    override val receiveMessage: Flow<Boolean>
        get() {
            return userSettingsDataStoreManager.receiveMessage
        }

    /**
     * Emits the whole settings object from the manager's data property, while userProfile and
     * safety below get theirs through getData().
     */
    override val userSettings: Flow<UIUserSettings>
        get() {
            return userSettingsDataStoreManager.data
        }

    override val userProfile: Flow<UIUserProfile>
        get() {
            return userProfileDataStoreManager.getData()
        }

    override val safety: Flow<UISafety>
        get() {
            return safetyDataStoreManager.getData()
        }

    /**
     * These safety getters return each manager flow directly, with no null mapping like the
     * profile fields get.
     */
    override val city: Flow<String>
        get() {
            return safetyDataStoreManager.getCity()
        }

    override val policeNumber: Flow<String>
        get() {
            return safetyDataStoreManager.getPoliceNumber()
        }

    override val ambulanceNumber: Flow<String>
        get() {
            return safetyDataStoreManager.getAmbulanceNumber()
        }

    override val serviceNumber: Flow<String>
        get() {
            return safetyDataStoreManager.getServiceNumber()
        }

    override val balance: Flow<Double>
        get() {
            return dataStoreManager.balance
        }

    /**
     * Runs three resets in order: the general store's logout clear, then a full profile clear,
     * then a full settings clear. If one throws, the later ones do not run. The safety manager is
     * left as it was.
     */
    override suspend fun clearAll() {
        dataStoreManager.clearForLogout()
        userProfileDataStoreManager.clearAll()
        userSettingsDataStoreManager.clearAll()
    }

    /**
     * Differs from clearAll only in its last step, which uses the settings manager's logout clear
     * instead of its full clear. So the profile is wiped and settings are trimmed by that
     * manager's own rules.
     */
    override suspend fun clearForLogout() {
        dataStoreManager.clearForLogout()
        userProfileDataStoreManager.clearAll()
        userSettingsDataStoreManager.clearForLogout()
    }

    /**
     * Each socket event type has its own setter and a flow getter further down, and both sides go
     * through the general store.
     */
    override suspend fun setUpdatedOrderTime(socketTimeID: SocketTimeID) {
        dataStoreManager.setUpdatedOrderTime(socketTimeID)
    }

    override suspend fun setDriverLocationTime(socketTimeID: SocketTimeID) {
        dataStoreManager.setDriverLocationTime(socketTimeID)
    }

    override suspend fun setNearestCarsTime(socketTimeID: SocketTimeID) {
        dataStoreManager.setNearestCarsTime(socketTimeID)
    }

    override suspend fun setOrderReachedTime(socketTimeID: SocketTimeID) {
        dataStoreManager.setOrderReachedTime(socketTimeID)
    }

    override suspend fun setNewMessageTime(socketTimeID: SocketTimeID) {
        dataStoreManager.setNewMessageTime(socketTimeID)
    }

    override suspend fun setChangedDurationTime(socketTimeId: SocketTimeID) {
        dataStoreManager.setChangedDurationTime(socketTimeId)
    }

    /**
     * The time getters use expression bodies but, like the others, return the general store's flow
     * with no mapping.
     */
    override val updatedOrderTime: Flow<SocketTimeID>
        get() =
        dataStoreManager.updatedOrderTime

    override val driverLocationTime: Flow<SocketTimeID>
        get() =
        dataStoreManager.driverLocationTime

    override val nearestCarsTime: Flow<SocketTimeID>
        get() =
        dataStoreManager.nearestCarsTime

    override val orderReachedTime: Flow<SocketTimeID>
        get() =
        dataStoreManager.orderReachedTime

    override val newMessageTime: Flow<SocketTimeID>
        get() =
        dataStoreManager.newMessageTime

    override val changedDurationTime: Flow<SocketTimeID>
        get() =
        dataStoreManager.changedDurationTime

}
