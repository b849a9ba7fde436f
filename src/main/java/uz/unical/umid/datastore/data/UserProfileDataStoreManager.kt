/*
 * Stores the user's first name, last name, phone number and avatar in a protobuf UserProfile
 * record kept in a DataStore file, and reads them back as flows. Each writer runs its own
 * updateData transaction that copies the record through its builder and sets the field, or clears
 * it when given null. getData and the four property getters map the data flow; on an IOException
 * they log it and emit nulls, and any other exception is rethrown to the collector. clearAll
 * resets the whole record in one write.
 */
package uz.unical.umid.datastore.data

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import uz.unical.umid.datastore.UserProfile
import uz.unical.umid.datastore.data.serializer.UserProfileSerializer
import uz.unical.umid.domain.data.model.extra.settings.UIUserProfile
import uz.unical.umid.domain.utils.ktx.loggerE

private val Context.protoDataStore: DataStore<UserProfile> by dataStore(
    fileName = "user_profile.pb",
    serializer = UserProfileSerializer,
)

class UserProfileDataStoreManager @Inject constructor(application: Application) {
    // It is bound to the Application context through the top-level delegate, so every injected
    // instance uses the same process-wide store.
    private val userProfile: DataStore<UserProfile> = application.protoDataStore

    // The four writes run in sequence; if one throws, the fields set before it stay saved and
    // those after it keep their old values.
    suspend fun setData(uiUserProfile: UIUserProfile) {
        setFirstname(uiUserProfile.firstName)
        setLastname(uiUserProfile.lastName)
        setPhoneNumber(uiUserProfile.phoneNumber)
        setAvatar(uiUserProfile.avatar)
    }

    suspend fun setFirstname(firstName: String?) = userProfile.updateData {
        if (firstName != null) it.toBuilder().setFirstname(firstName).build()
        else it.toBuilder().clearFirstname().build()
    }

    suspend fun setLastname(lastName: String?) = userProfile.updateData {
        if (lastName != null) it.toBuilder().setLastname(lastName).build()
        else it.toBuilder().clearLastname().build()
    }

    suspend fun setPhoneNumber(phoneNumber: String?) = userProfile.updateData {
        if (phoneNumber != null) it.toBuilder().setPhoneNumber(phoneNumber).build()
        else it.toBuilder().clearPhoneNumber().build()
    }

    suspend fun setAvatar(avatar: String?) = userProfile.updateData {
        if (avatar != null) it.toBuilder().setAvatar(avatar).build()
        else it.toBuilder().clearAvatar().build()
    }

    // Protobuf getters return a default rather than null for an unset field, so null profile
    // fields appear only in the IOException fallback.
    fun getData(): Flow<UIUserProfile> = userProfile.data.map {
        UIUserProfile(
            firstName = it.firstname,
            lastName = it.lastname,
            phoneNumber = it.phoneNumber,
            avatar = it.avatar
        )
    }.catch { ex ->
        when (ex) {
            is IOException -> {
                loggerE(ex.localizedMessage)
                emit(
                    UIUserProfile(
                        firstName = null,
                        lastName = null,
                        phoneNumber = null,
                        avatar = null
                    )
                )
            }

            else -> throw ex
        }
    }

    // A get() property builds a new flow on every access, and each collection of it starts its own
    // mapping of the store's data.
    val firstname: Flow<String?>
        get() = userProfile.data.map { it.firstname }.catch { ex ->
            when (ex) {
                is IOException -> {
                    loggerE(ex.localizedMessage)
                    // Emitting the fallback ends the flow, so no further values follow the read
                    // error.
                    emit(null)
                }

                else -> throw ex
            }
        }

    val lastname: Flow<String?>
        get() = userProfile.data.map { it.lastname }.catch { ex ->
            when (ex) {
                is IOException -> {
                    loggerE(ex.localizedMessage)
                    emit(null)
                }

                else -> throw ex
            }
        }

    val phoneNumber: Flow<String?>
        get() = userProfile.data.map { it.phoneNumber }.catch { ex ->
            when (ex) {
                is IOException -> {
                    loggerE(ex.localizedMessage)
                    emit(null)
                }

                else -> throw ex
            }
        }

    val avatar: Flow<String?>
        get() = userProfile.data.map { it.avatar }.catch { ex ->
            when (ex) {
                is IOException -> {
                    loggerE(ex.localizedMessage)
                    emit(null)
                }

                else -> throw ex
            }
        }

    // clear() on the builder drops every field, so unlike setData this empties the profile in a
    // single atomic update.
    suspend fun clearAll() {
        userProfile.updateData { it.toBuilder().clear().build() }
    }
}
