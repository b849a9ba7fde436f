/*
 * Loads chat messages page by page from ChatPort for the paging library, filtered by order, driver
 * and an admin flag. Pages are numbered from 1; each load fetches one page of limit items, maps it
 * to UI messages, and derives neighbouring keys from the page number and the server's total. Any
 * exception becomes LoadResult.Error.
 */
package uz.unical.umid.main.data.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import uz.unical.umid.domain.data.model.main.UIMessage
import uz.unical.umid.main.data.mappers.MessageUIDomainMapper
import uz.unical.umid.network.network_data_source.ports.ChatPort

class MessagePagingSource(
    private val chatPort: ChatPort,
    private val orderId: String?,
    private val driverId: String?,
    private val toAdmin: Boolean,
    private val limit: Int,
    private val messageUIDomainMapper: MessageUIDomainMapper,
) : PagingSource<Int, UIMessage>() {

    override fun getRefreshKey(state: PagingState<Int, UIMessage>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Either way this is the anchor's own page.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UIMessage> {

        return try {
            // A null key means the first load, which starts at page 1.
            val page = params.key ?: 1

            val response = chatPort.getPagingMessages(
                page = page,
                limit = limit,
                orderId = orderId.orEmpty(),
                driverId = driverId.orEmpty(),
                toAdmin = toAdmin
            )

            // Paging stops once page times limit covers the total: with limit 20 and total 45,
            // page 2 gives 40 < 45 so the next key is 3, and page 3 gives 60, so it is null.
            val nextKey = if (
                response.data.total <= (limit * page)
            ) null else page + 1

            // prevKey is null on page 1, so nothing can be prepended before the first page.
            return LoadResult.Page(
                data = messageUIDomainMapper.mapToUIList(response.data.pageData),
                prevKey = if (page > 1) page - 1 else null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

    }

}
