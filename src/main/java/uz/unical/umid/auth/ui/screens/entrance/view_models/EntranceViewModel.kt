/*
 * Connects the entrance screens to EntranceRepository. Writes run in viewModelScope, the language
 * is mirrored into a state flow, and the other values are handed out as the repository's flows.
 */
package uz.unical.umid.auth.ui.screens.entrance.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uz.unical.umid.auth.data.repositories.EntranceRepository
import uz.unical.umid.core.data.LanguageItem

@HiltViewModel
class EntranceViewModel @Inject constructor(
	private val entranceRepository: EntranceRepository
) : ViewModel() {
	/**
	 * Stays null until getLang has been called and the repository has emitted a value.
	 */
	private val _lang: MutableStateFlow<LanguageItem?> = MutableStateFlow(null)
	val lang = _lang.asStateFlow()
	
	fun setLang(lang: String) = viewModelScope.launch {
		entranceRepository.setLang(lang)
	}
	
	fun setIsEntranced(isEntranced: Boolean) = viewModelScope.launch {
		entranceRepository.setIsEntranced(isEntranced)
	}
	
	// Separate JVM name so it does not clash with the getter of `lang`
	@JvmName("getLang_2")
	fun getLang() = entranceRepository.getLang().onEach {
		// Each emission replaces the stored value. Every call to getLang starts another
		// collection, and all of them stop when viewModelScope is cancelled.
		_lang.value = it
	}.launchIn(viewModelScope)
	
	fun getIsEntranced(): Flow<Boolean> = entranceRepository.getIsEntranced()
	/**
	 * These custom getters call the repository on every read, so each access may return a new
	 * Flow.
	 */
	val token: Flow<String> get() = entranceRepository.getToken()
	val firstName: Flow<String> get() = entranceRepository.getFirstName()
}
