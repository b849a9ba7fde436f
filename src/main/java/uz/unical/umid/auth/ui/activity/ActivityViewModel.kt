package uz.unical.umid.auth.ui.activity

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uz.unical.umid.auth.data.repositories.MainActivityRepository
import uz.unical.umid.core.data.LanguageItem
import uz.unical.umid.domain.data.model.extra.settings.UIUserProfile

@HiltViewModel
class ActivityViewModel @Inject constructor(
    private val mainActivityRepository: MainActivityRepository
) : ViewModel() {
    val appLanguage: Flow<LanguageItem> get() = mainActivityRepository.language

    /**
     * The datastore gives "" for a missing token; it is passed on as null, so a cleared session
     * reads as null.
     */
    val token: Flow<String?> get() = mainActivityRepository.token.map { it.ifBlank { null } }
    val receiveMessage: Flow<Boolean> get() = mainActivityRepository.receiveMessage

    private val _uiUserProfile: MutableStateFlow<UIUserProfile?> = MutableStateFlow(null)
    val uiUserProfile = _uiUserProfile.asStateFlow()

    /**
     * Every call starts another collector that keeps the profile state up to date.
     */
    fun getUIUserProfile() {
        mainActivityRepository.getUIUserProfile()
            .onEach { _uiUserProfile.emit(it) }
            .launchIn(viewModelScope)
    }

    fun logOut(activity: Activity) = viewModelScope.launch {
        mainActivityRepository.logOut()
    }
}
