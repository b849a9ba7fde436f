/*
 * Backs the settings screen by mirroring the repository's local settings stream into
 * uiUserSettingsState and loading remote preferences into the local store at start. setLanguage
 * and each toggle handler follow the same path: they take the current settings object and change
 * one field on it. They then save that field through its own repository setter and upload the
 * whole object through setPreference. The upload's states are exposed as preferenceState, and
 * these handlers do nothing until the first local settings value has arrived.
 */
package uz.unical.umid.extra.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.model.extra.settings.UIUserProfile
import uz.unical.umid.domain.data.model.extra.settings.UIUserSettings
import uz.unical.umid.domain.utils.ktx.set
import uz.unical.umid.extra.data.repositories.ExtraRepository
import uz.unical.umid.extra.data.repositories.ProfileRepository

class SettingsViewModel @Inject constructor(
    private val extraRepository: ExtraRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {
    private val _uiUserSettingsState = MutableLiveData<UIUserSettings>()
    val uiUserSettingsState: LiveData<UIUserSettings> = _uiUserSettingsState

    private val _preferenceState =
        MutableStateFlow<UIState<UIUserSettings>?>(null)
    val preferenceState: StateFlow<UIState<UIUserSettings>?> = _preferenceState

    /**
     * Holds the object most recently chosen for upload. It is the same instance held by
     * _uiUserSettingsState, so the field writes in the handlers also change that object.
     */
    var lastUIUserSettings: UIUserSettings? = null
    /**
     * Seeded from the first local emission and replaced on every successful remote fetch.
     */
    var lastPreference: UIUserSettings? = null
    /**
     * The running upload from setPreference, kept so a newer change can cancel it and only the
     * latest upload reports into preferenceState.
     */
    var job: Job? = null

    init {
        setUpUserSettings()
    }



    fun setUpUserSettings() {
        extraRepository.uIUserSettings
            .onEach { settings ->
                _uiUserSettingsState.value = settings
                // Only the first local emission seeds this, and copy() keeps it separate from the
                // instance later edits change.
                if (lastPreference == null) {
                    lastPreference = settings.copy()
                }
            }.launchIn(viewModelScope)

        // The remote fetch starts after local collection is attached.
        getPreference()
    }

    fun getPreference() {
        extraRepository.getPreference()
            .onEach {
                // Loading and error states are ignored. A success with null data leaves the local
                // settings alone but clears lastPreference, so the next local emission seeds it
                // again.
                if (it is UIState.Success) {
                    it.data?.let { it1 -> setUIUserSettings(it1) }
                    lastPreference = it.data
                }
            }.launchIn(viewModelScope)
    }

    fun setUIUserSettings(uiUserSettings: UIUserSettings) = viewModelScope.launch {
        extraRepository.setUIUserSettings(uiUserSettings)
    }


    private fun setPreference() {
        // Nothing is uploaded before any handler has stored a settings object.
        if (lastUIUserSettings != null) {
            job?.cancel()
            job = extraRepository.setPreference(lastUIUserSettings!!)
                .onEach {
                    // Every state the upload emits is forwarded to preferenceState.
                    _preferenceState.set(it)
                }.launchIn(viewModelScope)
        }
    }


    fun setLanguage(languageEnum: String) = viewModelScope.launch {
        // If no settings value has arrived yet, the call does nothing.
        _uiUserSettingsState.value?.let {
            lastUIUserSettings = it
            lastUIUserSettings?.language = languageEnum
            extraRepository.setLanguage(languageEnum)
            setPreference()
        }
    }

    fun setDisplayTraffic() = viewModelScope.launch {
        _uiUserSettingsState.value?.let {
            // For example, if displayTraffice is true, value becomes false, and false is both
            // saved locally and sent in the uploaded object.
            val value = !it.displayTraffice
            lastUIUserSettings = it
            lastUIUserSettings?.displayTraffice = value
            extraRepository.setDisplayTraffic(value)
            setPreference()
        }
    }

    fun setDoNotCallMe() = viewModelScope.launch {
        _uiUserSettingsState.value?.let {
            val value = !it.dontCallMe
            lastUIUserSettings = it
            lastUIUserSettings?.dontCallMe = value
            extraRepository.setDoNotCallMe(value)
            setPreference()
        }
    }

    fun setPriceDrops() = viewModelScope.launch {
        _uiUserSettingsState.value?.let {
            val value = !it.priceDrops
            lastUIUserSettings = it
            lastUIUserSettings?.priceDrops = value
            extraRepository.setPriceDrops(value)
            setPreference()
        }
    }

    fun setStock() = viewModelScope.launch {
        _uiUserSettingsState.value?.let {
            val value = !it.stock
            lastUIUserSettings = it
            lastUIUserSettings?.stock = value
            extraRepository.setStock(value)
            setPreference()
        }
    }

    fun setNewFeatures() = viewModelScope.launch {
        _uiUserSettingsState.value?.let {
            val value = !it.newFeatures
            lastUIUserSettings = it
            lastUIUserSettings?.newFeatures = value
            extraRepository.setNewFeatures(value)
            setPreference()
        }
    }

    fun setRecommendedRides() = viewModelScope.launch {
        _uiUserSettingsState.value?.let {
            val value = !it.recommendedRides
            lastUIUserSettings = it
            lastUIUserSettings?.recommendedRides = value
            extraRepository.setRecommendedRides(value)
            setPreference()
        }
    }

    fun setPartnerPrograms() = viewModelScope.launch {
        _uiUserSettingsState.value?.let {
            val value = !it.partnerPrograms
            lastUIUserSettings = it
            lastUIUserSettings?.partnerPrograms = value
            extraRepository.setPartnerPrograms(value)
            setPreference()
        }
    }

    /**
     * Returns the profile repository's flow as is, without caching it here.
     */
    fun getUIUserProfile(): Flow<UIUserProfile> = profileRepository.getUIUserProfile()

    fun changeTheme() {}

}
