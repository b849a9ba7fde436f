/*
 * Serves one news item to the detail screen through the notification repository, and marks a news
 * item as seen in the background.
 */
package uz.unical.umid.main.ui.main.updates.messages.news.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn

import uz.unical.umid.core.data.UIState
import uz.unical.umid.main.data.models.UINews
import uz.unical.umid.main.data.repositories.NotificationRepository

@HiltViewModel
class NewsDetailViewModel @Inject constructor(private val repository: NotificationRepository) :
    ViewModel() {

    fun getNews(id: String): Flow<UIState<UINews?>> =
        repository.getNewsById(id)
    fun seeNews(id: String) {
        // Nothing is returned to the caller, and errors are only printed; the flow is collected in
        // viewModelScope, so it stops when the ViewModel is cleared.
        repository.seenNews(id).catch {
            it.printStackTrace()
        }.launchIn(viewModelScope)
    }
}
