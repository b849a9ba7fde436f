package uz.unical.umid.main.data.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import uz.unical.umid.main.data.mappers.NotificationMapper
import uz.unical.umid.main.data.models.UINotification
import uz.unical.umid.network.network_data_source.plugs.NotificationPlug

class NotificationPagingSource(
    private val limit: Int,
    private val page: Int,
    private val notificationPlug: NotificationPlug,
    private val mapper: NotificationMapper
) : PagingSource<Int, UINotification>() {

    override fun getRefreshKey(state: PagingState<Int, UINotification>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // This gives prevKey + 1, or nextKey - 1 on the starting page, or null when the anchor
            // page has neither key.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UINotification> =
        try {

            // The first load arrives without a key and starts at the constructor's page.
            val key = params.key ?: page
            val response = notificationPlug.getNotificationPagin(limit, key)
            val list = response.data.pageData
            // A short page, such as 12 items with a limit of 20, ends paging.
            val nextPage = if (list.size < limit) null else key + 1

            val prevPage = if (key > page) key - 1 else null

            LoadResult.Page(data = mapper.mapToUIList(list), prevKey = prevPage, nextKey = nextPage)
        } catch (e: Exception) {
            // Any exception becomes an error result for the pager instead of being thrown.
            LoadResult.Error(e)
        }
}
