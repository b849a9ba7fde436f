/*
 * Passes notification paging and seen-marking straight to the repository and keeps no state of its
 * own.
 */
package uz.unical.umid.main.ui.main.updates.messages.notification

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import uz.unical.umid.core.data.UIState
import uz.unical.umid.main.data.models.UINotification
import uz.unical.umid.main.data.repositories.NotificationRepository

@HiltViewModel
class NotificationViewModel @Inject constructor(private val repository: NotificationRepository) :
    ViewModel() {

    /**
     * Because this is a getter, every read calls the repository again and gets a new flow; nothing
     * here caches the paging data in viewModelScope.
     */
    val notificationPagin: Flow<PagingData<UINotification>>
        get() = repository.getNotificationPagin()

    fun seenNotification(id: String): Flow<UIState<String>> =
        repository.seenNotification(id)

}
