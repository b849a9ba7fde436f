/*
 * Serves news and notifications to the UI by combining a network data source with a local
 * database. Single reads and "seen" updates are cold flows that first emit Loading, then Success
 * or Fail. The two list screens get Paging 3 flows, and each Pager builds its paging sources
 * through a factory. The seen state of news is written both remotely and locally, while the seen
 * state of notifications is only sent to the network.
 */
package uz.unical.umid.main.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.database.db.entity.EntityNotification
import uz.unical.umid.database.db.entity.TableNews
import uz.unical.umid.database.local_data_sources.ports.NotificationDBPort
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.main.data.mappers.NewsMapper
import uz.unical.umid.main.data.mappers.NotificationEntityMapper
import uz.unical.umid.main.data.mappers.NotificationMapper
import uz.unical.umid.main.data.mappers.toUiNews
import uz.unical.umid.main.data.models.UINews
import uz.unical.umid.main.data.models.UINotification
import uz.unical.umid.main.data.paging_source.NewsPagingSource
import uz.unical.umid.main.data.paging_source.NotificationPagingSource
import uz.unical.umid.network.network_data_source.plugs.NotificationPlug

class NotificationRepository @Inject constructor(
    private val notificationPlug: NotificationPlug,
    private val mapper: NewsMapper,
    private val notificationMapper: NotificationMapper,
    private val notificationDBPort: NotificationDBPort,
    private val notificationEntityMapper: NotificationEntityMapper,
) {

    /**
     * Reads only the local database, and a missing row gives Success with a null payload rather
     * than a failure, so callers must handle null.
     */
    fun getNewsById(id: String): Flow<UIState<UINews?>> {
        return flow {
            emit(UIState.Loading())
            try {
                val data = notificationDBPort.getNews(id)
                emit(
                    UIState.Success(
                        if (data != null) {
                            data.toUiNews()
                        } else null
                    )
                )
            } catch (e: Exception) {
                // Any exception, database errors included, is reported with the
                // unknown-network-error code and null for the other two arguments.
                emit(
                    UIState.Fail(
                        ResponseCodes.UNKNOWN_ERROR_FROM_NETWORK,
                        null,
                        null
                    )
                )
            }
        }
    }


    /**
     * limit sets both the Pager page size and the source's own limit, and every source the factory
     * creates receives the same page value.
     */
    fun getNewsPagin(limit: Int = 50, page: Int = 1): Flow<PagingData<UINews>> = Pager(
        config = PagingConfig(
            pageSize = limit,
        ), pagingSourceFactory = {
            NewsPagingSource(
                limit = limit,
                page = page,
                notificationPlug = notificationPlug,
                mapper = mapper,
                notificationDBPort = notificationDBPort,
            )
        }
    ).flow

    /**
     * Unlike news, this source gets no database port, so notifications are paged without the local
     * table.
     */
    fun getNotificationPagin(limit: Int = 50, page: Int = 1): Flow<PagingData<UINotification>> =
        Pager(
            config = PagingConfig(
                pageSize = limit,
            ), pagingSourceFactory = {
                NotificationPagingSource(
                    limit = limit,
                    page = page,
                    notificationPlug = notificationPlug,
                    mapper = notificationMapper,
                )
            }
        ).flow

    fun seenNews(id: String): Flow<UIState<String>> {
        return flow {
            emit(UIState.Loading())
            try {
                val data = notificationPlug.seenNews(id)
                // The local flag is set only after the network call returns without throwing, so a
                // failed call leaves the row unseen and emits the error instead.
                notificationDBPort.updateIsSeenState(id, true)
                emit(UIState.Success(data = data.data))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(e.error<String>())
            }
        }
    }

    fun seenNotification(id: String): Flow<UIState<String>> {
        return flow {
            emit(UIState.Loading())
            try {
                // No local update follows here, unlike seenNews.
                val data = notificationPlug.seenNotification(id)
                emit(UIState.Success(data = data.data))
            } catch (e: Exception) {
                emit(e.error<String>())
            }
        }
    }

    suspend fun insertNotification(entityNotification: EntityNotification) {
        notificationDBPort.insert(entityNotification)
    }

    suspend fun insertNews(listNews: List<TableNews>) {
        // Each row is rebuilt from just these six fields before it is inserted.
        notificationDBPort.insertNews(listNews.map {
            TableNews(
                id = it.id,
                title = it.title,
                image = it.image,
                content = it.content,
                isSeen = it.isSeen,
                createdAt = it.createdAt
            )
        })
    }

    /**
     * Although the function is suspend, the database read and the mapping run only when the
     * returned flow is collected, and failures in either are emitted through the catch.
     */
    suspend fun getNotification(id: String): Flow<UIState<UINotification>> {
        return flow {
            emit(UIState.Loading())
            try {
                val db_data = notificationDBPort.getNotification(id)
                emit(UIState.Success(data = notificationEntityMapper.mapFromEntity(db_data)))
            } catch (e: Exception) {
                emit(e.error<UINotification>())
            }
        }
    }

}
