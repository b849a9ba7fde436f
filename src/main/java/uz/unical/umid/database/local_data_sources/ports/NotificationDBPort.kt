/*
 * Declares storage operations for notifications and news. Both kinds can be read by id, while only
 * TableNews values are inserted as a list and streamed as unseen items.
 */
package uz.unical.umid.database.local_data_sources.ports

import kotlinx.coroutines.flow.Flow
import uz.unical.umid.database.db.entity.EntityNotification
import uz.unical.umid.database.db.entity.TableNews

interface NotificationDBPort {

    suspend fun insert(entityNotification: EntityNotification)
    suspend fun insertNews(entityNews: List<TableNews>)

    suspend fun getNotification(id: String): EntityNotification
    suspend fun getNews(id: String): TableNews

    /**
     * This is not a suspend function; it returns a Flow of TableNews lists for callers to collect.
     */
    fun getUnseenNotifications(): Flow<List<TableNews>>

    suspend fun updateIsSeenState(id: String,state:Boolean)

    suspend fun delete(id: String)

    suspend fun deleteAll()

}
