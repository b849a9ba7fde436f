/*
 * Builds a paged stream of past orders, which may be filtered by date, from the order port. Paging
 * calls the factory to create each page source and runs it.
 */
package uz.unical.umid.extra.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import uz.unical.umid.domain.data.mappers.OrderDomainMapper
import uz.unical.umid.domain.data.mappers.OrderUIDomainMapper
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.extra.data.paging_source.OrderPagingSource
import uz.unical.umid.network.network_data_source.ports.OrderPort

class OrderHistoryRepository @Inject constructor(
    private val orderPort: OrderPort,
    private val orderDomainMapper: OrderDomainMapper,
    private val orderUIDomainMapper: OrderUIDomainMapper,
) {

    /**
     * Each call creates a new Pager, and limit sets both pageSize and the source's page limit, so
     * the two stay equal. The default is 20, and a null date is passed through unchanged.
     */
    fun getOrderPaging(date: String?,limit:Int=20): Flow<PagingData<UIOrder>> {
        return Pager(
            config = PagingConfig(pageSize = limit),
            pagingSourceFactory = {
                OrderPagingSource(orderPort, date,limit=limit,orderUIDomainMapper)
            }
        ).flow
    }

}
