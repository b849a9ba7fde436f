/*
 * Exposes the terms-of-use text to the UI as a read-only StateFlow of UIState, which stays null
 * until fetchTermsOfUse is first called. Each call collects the repository flow in viewModelScope.
 * It emits Loading on start, Success for each emitted value and an error state if the flow throws.
 */
package uz.unical.umid.auth.ui.screens.auth.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import uz.unical.umid.auth.data.repositories.AuthRepository
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.domain.utils.ktx.set

class TermsOfUseViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * A null value means no fetch has been started yet, which the UI can tell apart from Loading.
     */
    private val _termsOfUse: MutableStateFlow<UIState<String?>?> = MutableStateFlow(null)
    val termsOfUse = _termsOfUse.asStateFlow()

    /**
     * Each call launches a separate collection, so repeated calls run side by side and write to
     * the same state.
     */
    fun fetchTermsOfUse() {
        authRepository.getTermsOfUse()
            .onStart { _termsOfUse.set(UIState.Loading()) }
            .onEach { _termsOfUse.value = UIState.Success(it) }
            .catch {
                it.printStackTrace()
                _termsOfUse.set(it.error())
            }
            .launchIn(viewModelScope)
    }

}
