/*
 * Holds the profile edit screen's state. A picked avatar URI and the first and last names are
 * stored first, then updateProfileAvatar or updateProfile sends them through ProfileRepository.
 * Each UIState the repository emits is written into a StateFlow that the UI observes. Both state
 * flows start as null, which means no request has run yet.
 */
package uz.unical.umid.extra.ui.profile

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.model.extra.settings.UIUserProfile
import uz.unical.umid.domain.utils.ktx.set
import uz.unical.umid.extra.data.repositories.ProfileRepository

class ProfileViewModel @Inject constructor(private val profileRepository: ProfileRepository) :
    ViewModel() {

    private val _avatarUpdateState = MutableStateFlow<UIState<String>?>(null)
    val avatarUpdateState: StateFlow<UIState<String>?>
        get() = _avatarUpdateState

    private val _profileUpdateState = MutableStateFlow<UIState<Unit>?>(null)
    val profileUpdateState: StateFlow<UIState<Unit>?>
        get() = _profileUpdateState
    /**
     * Stays null until setImgUri is called, and updateProfileAvatar does nothing while it is null.
     */
    private var imgUri: Uri? = null
    var firstName: String? = null
    var lastName: String? = null

    fun setImgUri(uri: Uri) {
        imgUri = uri
    }

    fun updateProfileAvatar() {
        imgUri?.let {
            profileRepository.updateProfileAvatar(it)
                .onEach { result ->
                    _avatarUpdateState.set(result)
                }
                .launchIn(viewModelScope)
        }
    }

    fun updateProfile() {
        // Each call launches a new collection in viewModelScope, so two calls run two requests
        // whose results both land in _profileUpdateState. Null names are passed through unchanged.
        profileRepository.updateProfile(firstName, lastName)
            .onEach { result ->
                _profileUpdateState.set(result)
            }
            .launchIn(viewModelScope)
    }

    fun getUIUserProfile(): Flow<UIUserProfile> = profileRepository.getUIUserProfile()

}
