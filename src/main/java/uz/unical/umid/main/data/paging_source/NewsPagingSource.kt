package uz.unical.umid.main.data.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToLongDate
import uz.unical.umid.database.db.entity.TableNews
import uz.unical.umid.database.local_data_sources.ports.NotificationDBPort
import uz.unical.umid.main.data.mappers.NewsMapper
import uz.unical.umid.main.data.models.UINews
import uz.unical.umid.network.network_data_source.plugs.NotificationPlug

class NewsPagingSource(
    private val limit: Int,
    private val page: Int,
    private val notificationPlug: NotificationPlug,
    private val mapper: NewsMapper,
    private val notificationDBPort: NotificationDBPort
) : PagingSource<Int, UINews>() {

    override fun getRefreshKey(state: PagingState<Int, UINews>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // This gives prevKey + 1, or nextKey - 1 on the starting page.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UINews> {
        return try {

            // The first load arrives without a key and starts at the constructor's page.
            val key = params.key ?: page
            val response = notificationPlug.getNewsPagin(limit, key)
            val list = response.data.pageData
            list.map {
                // Every fetched item is written to the local news table before the page is
                // returned, so a failed insert turns the whole load into an error.
                TableNews(
                    id = it.id,
                    title = it.title,
                    image = it.image,
                    content = it.content,
                    isSeen = it.isSeen,
                    createdAt = it.createdAt.formatToLongDate(Utilities.server)
                )
            }.also { newsList ->
                notificationDBPort.insertNews(newsList)
            }

            // A page with fewer than limit items ends paging; otherwise the next load asks key + 1.
            val nextPage =
                if (list.size < limit) null
                else key + 1

            // A later page points back to the one before it, so a refresh that starts there can
            // prepend the earlier pages again.
            val prevPage = if (key > page) key - 1 else null

            LoadResult.Page(data = mapper.mapToUIList(list), prevKey = prevPage, nextKey = nextPage)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
