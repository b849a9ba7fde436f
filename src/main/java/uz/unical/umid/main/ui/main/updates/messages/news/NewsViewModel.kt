/*
 * Passes the repository's paged news flow through unchanged; nothing is cached here, so each call
 * asks the repository again.
 */
package uz.unical.umid.main.ui.main.updates.messages.news

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import uz.unical.umid.main.data.models.UINews
import uz.unical.umid.main.data.repositories.NotificationRepository

class NewsViewModel @Inject constructor(
    private val repository: NotificationRepository
) : ViewModel() {

    fun getNewsPagin(): Flow<PagingData<UINews>> = repository.getNewsPagin()
}
