/*
 * Pages through order history for one date, passing a null date through unchanged, and maps each
 * page's items to UI orders. The total reported by the server, not the page size, decides whether
 * another page follows.
 */
package uz.unical.umid.extra.data.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import uz.unical.umid.domain.data.mappers.OrderUIDomainMapper
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.network.network_data_source.ports.OrderPort

class OrderPagingSource(
    private val orderPort: OrderPort,
    private val date: String?,
    private val limit: Int,
    private val orderUIDomainMapper: OrderUIDomainMapper
) : PagingSource<Int, UIOrder>() {

    override fun getRefreshKey(state: PagingState<Int, UIOrder>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UIOrder> {
        return try {
            val page = params.key ?: 1
            // For total 45 and limit 20, page 2 checks 45 <= 40 and continues to page 3, where 45
            // <= 60 ends the list.
            val response = orderPort.getOrderHistoryByDate(date, limit, page).data
            // No next page once all orders up to this page have been loaded
            val key = if (response.total <= limit * page) null else page + 1
            return LoadResult.Page(
                data = orderUIDomainMapper.mapToUIList(response.pageData),
                prevKey = if (page > 1) page - 1 else null,
                nextKey = key
            )
        } catch (e: Exception) {
            // Any exception, including a failed request, is handed back as a load error instead of
            // being thrown.
            LoadResult.Error(e)
        }
    }
}
