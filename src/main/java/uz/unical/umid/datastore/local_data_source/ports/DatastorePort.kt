/*
 * Declares the app's stored local state as an abstraction: values are read as Flow properties and
 * written through suspend setters, so consumers never depend on a concrete storage class. Each
 * Flow has a matching setter, and the UIUserProfile, UIUserSettings, UISafety and
 * UISupportResponse values are read and written as whole objects. Readers collect a flow to follow
 * a value as it changes, and writers call the setters from a coroutine. Two separate clearing
 * operations are offered for wiping stored data.
 */
package uz.unical.umid.datastore.local_data_source.ports

import kotlinx.coroutines.flow.Flow

import uz.unical.umid.core.data.LanguageItem
import uz.unical.umid.core.data.SocketTimeID
import uz.unical.umid.domain.data.model.extra.settings.UISupportResponse
import uz.unical.umid.domain.data.model.extra.settings.UIUserProfile
import uz.unical.umid.domain.data.model.extra.settings.UIUserSettings
import uz.unical.umid.domain.data.model.main.UISafety

interface DatastorePort {

    val token: Flow<String>

    val id: Flow<String>

    val firstName: Flow<String>

    val lastName: Flow<String>

    val avatar: Flow<String>

    val phoneNumber: Flow<String>

    val language: Flow<LanguageItem>

    val currency: Flow<String>

    val serviceNumber: Flow<String>

    val policeNumber: Flow<String>

    val ambulanceNumber: Flow<String>

    val city: Flow<String>

    /**
     * Unlike the neighbouring properties, the entrance and first-enter flags are exposed through
     * functions, so callers invoke them to obtain the Flow.
     */
    fun getIsEntranced(): Flow<Boolean>

    fun getIsFirstEnter(): Flow<Boolean>

    val newFeatures: Flow<Boolean>

    /**
     * Each of these six SocketTimeID flows is written by its own setter, so the stored value for
     * one socket event never overwrites another's.
     */
    val updatedOrderTime: Flow<SocketTimeID>

    val changedDurationTime: Flow<SocketTimeID>

    val nearestCarsTime: Flow<SocketTimeID>

    val orderReachedTime: Flow<SocketTimeID>

    val newMessageTime: Flow<SocketTimeID>

    val driverLocationTime: Flow<SocketTimeID>

    /**
     * The Flow may emit null, but setPinHeight accepts only a non-null Int, so null cannot be
     * written back through this interface.
     */
    val pinHeight: Flow<Int?>

    val doNotCallMe: Flow<Boolean>

    val onMap: Flow<Boolean>

    val showToDriver: Flow<Boolean>

    val displayTraffic: Flow<Boolean>

    val receiveMessage: Flow<Boolean>

    val recommendedRides: Flow<Boolean>

    val partnerPrograms: Flow<Boolean>

    val priceDrops: Flow<Boolean>

    val stock:Flow<Boolean>

    val social: Flow<UISupportResponse>

    val userProfile: Flow<UIUserProfile>

    val userSettings: Flow<UIUserSettings>

    val safety: Flow<UISafety>

    val balance: Flow<Double>

    suspend fun setToken(token: String)

    suspend fun setId(id: String)

    suspend fun setFirstName(firstName: String)

    suspend fun setLastName(lastName: String)

    suspend fun setAvatar(avatar: String)

    suspend fun setPhoneNumber(phoneNumber: String)

    suspend fun setCurrency(currency: String)

    suspend fun setBalance(balance: Double)

    suspend fun setPriceDrops(priceDrops: Boolean)

    suspend fun setStock(stock: Boolean)

    suspend fun setRecommendedRides(recommendedRides: Boolean)

    suspend fun setPartnerPrograms(partnerPrograms: Boolean)

    /**
     * The setter takes a plain String, while the language flow emits a LanguageItem, so any
     * implementation has to convert between the two.
     */
    suspend fun setLanguage(lang: String)

    suspend fun setServiceNumber(serviceNumber: String)

    suspend fun setPoliceNumber(policeNumber: String)

    suspend fun setAmbulanceNumber(ambulanceNumber: String)

    suspend fun setReceiveMessage(receiveMessage: Boolean)

    suspend fun setCity(city: String)

    suspend fun setIsEntranced(isEntranced: Boolean)

    suspend fun setIsFirstEnter(isFirstEnter: Boolean)

    suspend fun setNewFeatures(newFeatures: Boolean)

    suspend fun setUpdatedOrderTime(socketTimeId: SocketTimeID)

    suspend fun setChangedDurationTime(socketTimeId: SocketTimeID)

    suspend fun setNewMessageTime(socketTimeId: SocketTimeID)

    suspend fun setNearestCarsTime(socketTimeId: SocketTimeID)

    suspend fun setOrderReachedTime(socketTimeId: SocketTimeID)

    suspend fun setDriverLocationTime(socketTimeId: SocketTimeID)

    suspend fun setPinHeight(pinHeight: Int)

    suspend fun setDoNotCallMe(doNotCallMe: Boolean)

    suspend fun setOnMap(onMap: Boolean)

    suspend fun setShowToDriver(showToDriver: Boolean)

    suspend fun setDisplayTraffic(displayTraffic: Boolean)

    suspend fun setSocial(social: UISupportResponse)

    /**
     * Both clearAll and clearForLogout wipe stored data; which entries each one removes is left to
     * the implementation.
     */
    suspend fun clearAll()

    suspend fun setUserProfile(uiUserProfile: UIUserProfile)

    suspend fun setUserSettings(uiUserSettings: UIUserSettings)

    suspend fun setSafety(uiSafety: UISafety)

    suspend fun clearForLogout()
}
