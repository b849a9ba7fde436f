/*
 * Stores the app's session and settings values in one Preferences DataStore and exposes each one
 * as a Flow. Each setter is a suspend function that performs a single edit transaction. Each
 * reader maps the shared data flow to a typed value and substitutes a default when the key is
 * absent. The support contacts and each SocketTimeID are stored as JSON strings: they are encoded
 * before the edit and decoded again on every emission. Reading before any write yields the
 * defaults, and both clear functions remove keys so that those defaults reappear.
 */
package uz.unical.umid.datastore.data

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import uz.unical.umid.core.data.SocketTimeID
import uz.unical.umid.datastore.utils.DataStoreKeys
import uz.unical.umid.domain.data.model.extra.settings.UISupportResponse

/**
 * One preferences file for the whole app; DataStore allows one active instance per file.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = DataStoreKeys.DATA_STORE)

class DataStoreManager @Inject constructor(
    application: Application,
) {

    // The delegate is bound to the application context, so every DataStoreManager instance reads
    // and writes the same file.
    private val taxiDataStore = application.dataStore

    // The string passed to each key is the name stored on disk. Renaming it, such as "social_link"
    // behind emailKey, leaves values written under the old name unreachable.
    val idKey = stringPreferencesKey("id")
    val tokenKey = stringPreferencesKey("token")
    val currencyKey = stringPreferencesKey("currency")
    val socialKey = stringPreferencesKey("social_name")
    val phoneKey = stringPreferencesKey("social_phone")
    val emailKey = stringPreferencesKey("social_link")
    val driverLocationKey = stringPreferencesKey("driverLocation")
    val updatedOrderKey = stringPreferencesKey("updatedOrder")
    val changedDurationKey = stringPreferencesKey("changedDuration")
    val newMessageKey = stringPreferencesKey("newMessage")
    val orderReachedKey = stringPreferencesKey("orderReached")
    val nearestCarsKey = stringPreferencesKey("nearestCars")

    val isEntrancedKey = booleanPreferencesKey("is_entranced")
    val pinHeightKey = intPreferencesKey("pin_height")
    val isFirstEnterKey = booleanPreferencesKey("is_first_enter")
    val balanceKey = doublePreferencesKey("balance")

    suspend fun setId(id: String) {
        taxiDataStore.edit {
            it[idKey] = id
        }
    }

    suspend fun setToken(token: String) {
        taxiDataStore.edit {
            it[tokenKey] = token
        }
    }

    suspend fun setIsEntranced(isEntranced: Boolean) {
        taxiDataStore.edit {
            it[isEntrancedKey] = isEntranced
        }
    }

    suspend fun setPinHeight(pinHeight: Int) {
        taxiDataStore.edit {
            it[pinHeightKey] = pinHeight
        }
    }

    suspend fun setIsFirstEnter(isFirstEnter: Boolean) {
        taxiDataStore.edit {
            it[isFirstEnterKey] = isFirstEnter
        }
    }

    suspend fun setBalance(balance: Double) {
        taxiDataStore.edit {
            it[balanceKey] = balance
        }
    }

    // Emits "" when no id has been stored or after clearForLogout has run.
    val id = taxiDataStore.data.map {
        it[idKey] ?: ""
    }

    // The substring checks are safe because the length test runs first, which guarantees that
    // index 100 exists. For example, a 200-character value with 't' at index 0 and 'n' at index
    // 100 becomes "Token " followed by the value. A 120-character value is returned unchanged.
    val token = taxiDataStore.data.map {
        it[tokenKey]?.let { value ->
            if (value.length > 150 && value[0] == 't' && value[100] == 'n')
                "Token $value" else value
        } ?: ""
    }

    // Returns the stored token exactly as saved, without the prefix rule applied in token.
    val tokend = taxiDataStore.data.map {
        it[tokenKey] ?: ""
    }

    val isEntranced = taxiDataStore.data.map {
        it[isEntrancedKey] ?: false
    }

    val pinHeight = taxiDataStore.data.map {
        it[pinHeightKey] ?: 0
    }

    val isFirstEnter = taxiDataStore.data.map {
        // Defaults to true. A fresh install or a completed clearForLogout therefore reads as a
        // first entry again.
        it[isFirstEnterKey] ?: true
    }

    val balance = taxiDataStore.data.map {
        it[balanceKey] ?: 0.0
    }

    suspend fun clearForLogout() {
        // All three removals happen in one transaction, so collectors never see id cleared while
        // token is still present. Balance, currency, pin height and the socket times are left as
        // they are.
        taxiDataStore.edit { obj ->
            obj.remove(idKey)
            obj.remove(tokenKey)
            obj.remove(isFirstEnterKey)
        }
    }

    suspend fun clearAll() {
        // Wipes every key in the file. Each flow then falls back to its default, for example
        // currency becomes "UZS" and balance becomes 0.0.
        taxiDataStore.edit {
            it.clear()
        }
    }

    suspend fun setCurrency(currency: String) {
        taxiDataStore.edit {
            it[currencyKey] = currency
        }
    }

    val currency = taxiDataStore.data.map {
        // Only clearAll resets this to "UZS". clearForLogout keeps the chosen currency.
        it[currencyKey] ?: "UZS"
    }

    suspend fun setSocial(list: UISupportResponse) {
        // Encoding happens outside the edit, so a serialization failure throws before anything is
        // written. The three fields are then written together in one transaction.
        val temp = Json.encodeToString(list.social)
        taxiDataStore.edit {
            it[socialKey] = temp
            it[phoneKey] = list.phone
            it[emailKey] = list.email
        }
    }

    val social = taxiDataStore.data.map {
        // The id is never persisted, so it is always "". The social list's element type is
        // inferred from UISupportResponse's constructor, and a missing list decodes to an empty
        // one.
        UISupportResponse(
            id = "",
            social = it[socialKey]?.let { value -> Json.decodeFromString(value) } ?: listOf(),
            phone = it[phoneKey] ?: "",
            email = it[emailKey] ?: "",
        )
    }


    /**
     * An unset key gives a default SocketTimeID("", ""). The five flows below follow the same
     * decode-or-default rule, including throwing on malformed JSON.
     */
    val driverLocationTime =
        taxiDataStore.data.map {
            it[driverLocationKey]?.let { value -> Json.decodeFromString<SocketTimeID>(value) }
                ?: SocketTimeID("", "")
        }

    val nearestCarsTime = taxiDataStore.data.map {
        it[nearestCarsKey]?.let { value -> Json.decodeFromString<SocketTimeID>(value) }
            ?: SocketTimeID("", "")
    }

    val orderReachedTime = taxiDataStore.data.map {
        it[orderReachedKey]?.let { value -> Json.decodeFromString<SocketTimeID>(value) }
            ?: SocketTimeID("", "")
    }

    val newMessageTime = taxiDataStore.data.map {
        it[newMessageKey]?.let { value -> Json.decodeFromString<SocketTimeID>(value) }
            ?: SocketTimeID("", "")
    }

    val changedDurationTime = taxiDataStore.data.map {
        it[changedDurationKey]?.let { value -> Json.decodeFromString<SocketTimeID>(value) }
            ?: SocketTimeID("", "")
    }

    val updatedOrderTime = taxiDataStore.data.map {
        it[updatedOrderKey]?.let { value -> Json.decodeFromString<SocketTimeID>(value) }
            ?: SocketTimeID("", "")
    }

    // Each of these setters writes the JSON form that the matching flow above decodes. For
    // example, setUpdatedOrderTime feeds updatedOrderTime, so the two must keep using the same
    // key.
    suspend fun setUpdatedOrderTime(socketTimeID: SocketTimeID) {
        val temp = Json.encodeToString(socketTimeID)
        taxiDataStore.edit {
            it[updatedOrderKey] = temp
        }
    }

    suspend fun setDriverLocationTime(socketTimeID: SocketTimeID) {
        val temp = Json.encodeToString(socketTimeID)
        taxiDataStore.edit {
            it[driverLocationKey] = temp
        }
    }

    suspend fun setNearestCarsTime(socketTimeID: SocketTimeID) {
        val temp = Json.encodeToString(socketTimeID)
        taxiDataStore.edit {
            it[nearestCarsKey] = temp
        }
    }

    suspend fun setOrderReachedTime(socketTimeID: SocketTimeID) {
        val temp = Json.encodeToString(socketTimeID)
        taxiDataStore.edit {
            it[orderReachedKey] = temp
        }
    }

    suspend fun setNewMessageTime(socketTimeID: SocketTimeID) {
        val temp = Json.encodeToString(socketTimeID)
        taxiDataStore.edit {
            it[newMessageKey] = temp
        }
    }

    suspend fun setChangedDurationTime(socketTimeID: SocketTimeID) {
        val temp = Json.encodeToString(socketTimeID)
        taxiDataStore.edit {
            it[changedDurationKey] = temp
        }
    }


}
