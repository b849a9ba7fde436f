/*
 * Turns the latest date filter into a stream of paged orders. Each value put into dateQuery waits
 * 100 ms with no newer value, then restarts the repository query and drops the previous one.
 */
package uz.unical.umid.extra.ui.order_history

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.extra.data.repositories.OrderHistoryRepository

class OrderHistoryViewModel @Inject constructor(private val orderHistoryRepository: OrderHistoryRepository) : ViewModel() {
    /**
     * A replay of one keeps the newest date, so a collector that arrives later starts from it.
     */
    val dateQuery = MutableSharedFlow<String?>(1)
    val ordersPaging: Flow<PagingData<UIOrder>> =  dateQuery.debounce(100).transformLatest {
            emitAll(orderHistoryRepository.getOrderPaging(it))
    }

    init {
        // Seeds the query with null, so ordersPaging loads without waiting for setDate.
        dateQuery.tryEmit(null)
    }

    fun setDate(date : String?){
        dateQuery.tryEmit(date)
    }
}
