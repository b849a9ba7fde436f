/*
 * Exposes safety data in two separate steps: getUISafety copies every value of the repository's
 * uISafety flow into a StateFlow for the UI, while getSafety starts the repository's getSafety
 * call in viewModelScope.
 */
package uz.unical.umid.extra.ui.safety

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uz.unical.umid.domain.data.model.main.UISafety
import uz.unical.umid.extra.data.repositories.ExtraRepository

class SafetyViewModel @Inject constructor(private val extraRepository: ExtraRepository) :
    ViewModel() {

    private val _uiSafety = MutableStateFlow<UISafety?>(null)
    val uiSafety: StateFlow<UISafety?>
        get() = _uiSafety.asStateFlow()

    fun getUISafety() {
        extraRepository.uISafety
            .onEach {
                _uiSafety.value = it
            }.launchIn(viewModelScope)
    }

    /**
     * Returns the launched Job so a caller can join or cancel it. The call's result is not kept
     * here.
     */
    fun getSafety(): Job = viewModelScope.launch {
        extraRepository.getSafety()
    }
}
