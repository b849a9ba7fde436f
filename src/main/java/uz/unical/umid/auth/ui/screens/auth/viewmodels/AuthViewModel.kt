/*
 * Drives the phone sign-in steps: login sends phoneNumber, verify sends phoneNumber with otp, and
 * register sends id, firstName and lastName, so callers fill these public fields before each call.
 * Each step collects a repository flow in viewModelScope and publishes results to its own nullable
 * StateFlow, which stays null until the first result. login and register share the loading flag,
 * raising it on start and lowering it on a result or an error. getId copies the repository id into
 * the id field in the background, so it must emit before register reads it.
 */
package uz.unical.umid.auth.ui.screens.auth.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import uz.unical.umid.auth.data.repositories.AuthRepository
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.utils.ktx.set

class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _loginState = MutableStateFlow<UIState<String>?>(null)
    val loginState: StateFlow<UIState<String>?> get() = _loginState
    private val _verifyState = MutableStateFlow<UIState<Triple<String, Boolean, UILocationWithAddress?>>?>(null)
    val verifyState: StateFlow<UIState<Triple<String, Boolean, UILocationWithAddress?>>?> get() = _verifyState
    private val _registerState = MutableStateFlow<UIState<Unit>?>(null)
    val registerState: StateFlow<UIState<Unit>?> get() = _registerState
    private val _setLanState = MutableStateFlow<UIState<Unit>?>(null)
    val setLanState = _setLanState.asStateFlow()
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> get() = _loading

    // public
    var phoneNumber: String? = null
    var otp: String? = null
    /**
     * Written by getId's collector and read by register; stays null until the repository id flow
     * emits.
     */
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null

    fun setLoading(isLoading: Boolean) {
        _loading.value = isLoading
    }

    fun login() {
        authRepository.login(phoneNumber)
            .onStart {
                _loading.value = true
            }.onEach {
                _loading.value = false
                _loginState.set(it)
            }
            .catch {
                // Errors end the collection here without reaching loginState, so observers see
                // only the cleared loading flag.
                _loading.value = false
            }
            .launchIn(viewModelScope)
    }


    fun verify() {
        // Unlike login and register, this leaves loading untouched and has no catch, so a
        // repository error is not handled here.
        authRepository.verify(phoneNumber, otp)
            .onEach { _verifyState.set(it) }
            .launchIn(viewModelScope)
    }

    fun register() {
        authRepository.register(id, firstName, lastName)
            .onStart {
                _loading.value = true
            }.onEach {
                _loading.value = false
                _registerState.set(it)
            }
            .catch {
                _loading.value = false
            }
            .launchIn(viewModelScope)
    }

    fun getId() {
        authRepository.id.onEach { id = it }.launchIn(viewModelScope)
    }
    fun getLanguage() = authRepository.language
    suspend fun getPrefix(): Flow<UIState<String>> = flow {
        try {
            val response = authRepository.getPrefix()
            val prefix = response.data.phonePrefix
            emit(UIState.Success(prefix))
        } catch (e: Exception) {
            // Any exception from the request or from reading phonePrefix becomes this single
            // failure state.
            emit(UIState.Fail(ResponseCodes.UNKNOWN_ERROR))
        }
    }

    /**
     * A null name is saved as an empty string.
     */
    suspend fun setFirstName(firstName: String?) = authRepository.setFirstName(firstName.orEmpty())


    fun setLanguageFromNetwork(lan: String) {
        authRepository.setLanguageFromNetwork(lan)
            .onEach {
                _setLanState.emit(it)
            }
            .launchIn(viewModelScope)
    }

    suspend fun setIsFirstEnter(isFirstEnter: Boolean) {
        authRepository.setIsFirstEnter(isFirstEnter)
    }
}
