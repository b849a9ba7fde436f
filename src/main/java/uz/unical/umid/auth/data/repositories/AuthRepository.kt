/*
 * Stores session and profile data through a datastore port, and wraps the network ports for login,
 * OTP verification, profile registration, language setting and the terms of use. Each network
 * method except getPrefix returns a cold flow that does nothing until it is collected. Verify and
 * register first check their input and emit a validation error without calling the server. After a
 * successful response, the returned fields are written to the datastore before success is emitted.
 * In most methods a failure is turned into an error state by error(e), and serialization failures
 * are also logged with the method's name.
 */
package uz.unical.umid.auth.data.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import uz.unical.umid.core.R
import uz.unical.umid.core.data.LanguageItem
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.base.ErrorReason
import uz.unical.umid.core.utils.LogUtils
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort
import uz.unical.umid.domain.data.mappers.LocationDomainMapper
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.utils.ktx.emitValidation
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.network.data.auth.request.RequestLogin
import uz.unical.umid.network.data.auth.request.RequestVerify
import uz.unical.umid.network.data.extra.profile.request.RequestUserUpdate
import uz.unical.umid.network.data.extra.setting.request.RequestLanguage
import uz.unical.umid.network.network_data_source.ports.AuthPort
import uz.unical.umid.network.network_data_source.ports.SettingPort
import uz.unical.umid.network.network_data_source.ports.UserPort

/**
 * authPort, userPort and locationDomainMapper are public, while the datastore and setting ports
 * stay private.
 */
class AuthRepository @Inject constructor(
    private val datastorePort: DatastorePort,

    val authPort: AuthPort,
    val userPort: UserPort,
    private val settingPort: SettingPort,
    val locationDomainMapper: LocationDomainMapper
) {



    /**
     * These getters read from the datastore port on each access, so callers collect its flow
     * directly and nothing is cached here.
     */
    val token: Flow<String> get() = datastorePort.token
    val firstName: Flow<String> get() = datastorePort.firstName
    val language: Flow<LanguageItem> get() = datastorePort.language
    val id: Flow<String> get() = datastorePort.id


    /**
     * This runs outside any flow and has no try/catch, so exceptions reach the caller directly.
     */
    suspend fun getPrefix() = settingPort.getSettings()
    suspend fun setToken(token: String) {
        datastorePort.setToken(token)
    }

    suspend fun setId(id: String) {
        datastorePort.setId(id)
    }


    suspend fun setFirstName(firstName: String) {
        datastorePort.setFirstName(firstName)
    }

    suspend fun setLastName(lastName: String) {
        datastorePort.setLastName(lastName)
    }

    suspend fun setAvatar(avatar: String) {
        datastorePort.setAvatar(avatar)
    }

    suspend fun setPhoneNumber(phoneNumber: String) {
        datastorePort.setPhoneNumber(phoneNumber)
    }

    suspend fun setIsFirstEnter(isFirstEnter: Boolean) {
        datastorePort.setIsFirstEnter(isFirstEnter)
    }
    /**
     * Collectors see Loading and then either Success or an error state. This only sends the
     * language to the server; setLanguage is what stores it locally.
     */
    fun setLanguageFromNetwork(lan: String): Flow<UIState<Unit>> {
        return flow {
            try {
                emit(UIState.Loading())
                settingPort.setLanguage(RequestLanguage(lan))
                emit(UIState.Success())
            }catch (e: Exception){
                // Only serialization failures are logged, first the method name and then the
                // exception. Every exception, logged or not, becomes error(e).
                if (e is SerializationException){
                    LogUtils.getInstance().send("setLanguageFromNetwork()")
                    LogUtils.getInstance().send(e)
                }
                emit(
                    error(e)
                )
            }
        }
    }
    suspend fun setLanguage(lan: String) {
        datastorePort.setLanguage(lan)
    }

    /**
     * No Loading state is emitted. On success it returns the same phoneNumber it was given, for
     * use in verify. A null number is passed to RequestLogin as it is.
     */
    fun login(phoneNumber: String?): Flow<UIState<String>> {
        return flow {
            try {
                authPort.login(RequestLogin(phoneNumber))
                emit(UIState.Success(phoneNumber))
            }catch (e: Exception) {
                if (e is SerializationException){
                    LogUtils.getInstance().send("login()")
                    LogUtils.getInstance().send(e)
                }
                emit(
                    error(e)
                )
            }
        }
    }
    /**
     * The checks run in a fixed order: blank OTP, then OTP length, then phone number. For example,
     * OTP "123" with a null phone emits fill_sms_code, not phone_number_required. The success
     * Triple holds the first name, whether a profile exists, and the mapped location or null.
     */
    fun verify(phoneNumber: String?, otp: String?): Flow<UIState<Triple<String, Boolean, UILocationWithAddress?>>> {
        return flow {
            if (otp.isNullOrBlank()) {
                emitValidation(
                    ErrorReason(intMessage = R.string.enter_sms_code)
                )
                return@flow
            } else if (otp.length != 4) {
                emitValidation(
                    ErrorReason(intMessage = R.string.fill_sms_code)
                )
                return@flow
            }
            if (phoneNumber.isNullOrBlank()){
                emitValidation(
                    ErrorReason(intMessage = R.string.phone_number_required)
                )
                return@flow
            }
            try {
                val response = authPort.verify(RequestVerify(
                    phoneNumber, otp
                )
                )
                // The token and id are saved before branching, so a user who has no profile yet
                // still ends up with a stored session.
                setToken(response.data.token)
                setId(response.data.id)
                // A null first name marks a new user. Success then carries an empty name and
                // false, so the caller knows to go on to register. In neither branch is the first
                // name written to the datastore here.
                if (response.data.firstName == null){
                    emit(
                        UIState.Success(Triple("", false, null))
                    )
                    return@flow
                }else {
                    setLastName(response.data.lastName.orEmpty())
                    setAvatar(response.data.image.orEmpty())
                    // The earlier isNullOrBlank check smart-casts phoneNumber to non-null at this
                    // point.
                    setPhoneNumber(phoneNumber)
                    emit(
                        UIState.Success(
                            Triple(response.data.firstName!!, true, response.data.location?.let { locationDomainMapper.mapFromNetwork(it) })
                        )
                    )
                }


            }catch (e: Exception) {
                if (e is SerializationException){
                    LogUtils.getInstance().send("verify()")
                    LogUtils.getInstance().send(e)
                }
                emit(
                    error(e)
                )
            }

        }
    }

    /**
     * id is only checked for blankness and is not sent; the request carries only the names. All
     * blank checks run before any length check. For example, firstName "Al" with a blank lastName
     * emits last_name_is_required, not error_min_length.
     */
    fun register(id: String?, firstName: String?, lastName: String?): Flow<UIState<Unit>> {
        return flow {
            if (id.isNullOrBlank()){
                emitValidation(
                    ErrorReason(intMessage = R.string.unknown_error)
                )
                return@flow
            }
            if (firstName.isNullOrBlank()){
                emitValidation(
                    ErrorReason(R.string.first_name_is_required, "firstName")
                )
                return@flow
            }
            if (lastName.isNullOrBlank()){
                emitValidation(
                    ErrorReason(
                        intMessage = R.string.last_name_is_required, property = "lastName"
                    )
                )
                return@flow
            }

            // Length counts every character, including spaces, so "Ali" passes and "Al" fails.
            if (firstName.length < 3) {
                emitValidation(
                    ErrorReason(
                        intMessage = R.string.error_min_length, property = "firstName",
                    )
                )
                return@flow
            }
            if (lastName.length < 3) {
                emitValidation(
                    ErrorReason(
                        intMessage = R.string.error_min_length, property = "lastName",
                    )
                )
                return@flow
            }

            try {
                val response = userPort.userUpdate(
                    RequestUserUpdate(
                        firstName,
                        lastName
                    )
                )
                // The datastore is updated from the server's response, not from the values the
                // user submitted.
                setFirstName(response.data.firstName)
                setLastName(response.data.lastName)
                setPhoneNumber(response.data.phoneNumber)
                emit(UIState.Success())

            }catch (e: Exception){
                if (e is SerializationException){
                    LogUtils.getInstance().send("register()")
                    LogUtils.getInstance().send(e)
                }
                emit(
                    error(e)
                )
            }
        }
    }

    /**
     * There is no try/catch and no Loading state. A failure is thrown to the collector instead of
     * being emitted as an error state.
     */
    fun getTermsOfUse() = flow {
        val response = authPort.getTermsOfUse()
        emit(response.data.userTermsOfUse)
    }


}
