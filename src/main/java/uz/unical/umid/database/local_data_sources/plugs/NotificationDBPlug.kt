/*
 * Implements NotificationDBPort by delegating to DaoNotification for two kinds of rows,
 * EntityNotification records and TableNews items. Notification calls insert one record, fetch or
 * delete one by id, and delete all. News calls insert a list, fetch by id, set the seen flag, and
 * expose a Flow of news lists. Each method passes its arguments straight through to the DAO method
 * it maps to.
 */
package uz.unical.umid.database.local_data_sources.plugs

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import uz.unical.umid.database.db.dao.DaoNotification
import uz.unical.umid.database.db.entity.EntityNotification
import uz.unical.umid.database.db.entity.TableNews
import uz.unical.umid.database.local_data_sources.ports.NotificationDBPort

class NotificationDBPlug @Inject constructor(
    private val daoNotification: DaoNotification
): NotificationDBPort {

    override suspend fun insert(entityNotification: EntityNotification) =
        daoNotification.insertNotification(entityNotification)

    override suspend fun delete(id: String) =
        daoNotification.deleteById(id)

    override suspend fun getNotification(id: String): EntityNotification =
        daoNotification.getNotificationById(id)

    override suspend fun deleteAll() =
        daoNotification.deleteAll()

    override suspend fun getNews(id: String): TableNews =
        daoNotification.getNewsById(id)

    override suspend fun insertNews(entityNews: List<TableNews>) =
        daoNotification.insertNews(entityNews)

    /**
     * Not suspend: it returns a Flow that callers collect.
     */
    override fun getUnseenNotifications(): Flow<List<TableNews>> =
        daoNotification.getUnseenNotifications()

    /**
     * The flag is written exactly as given, so passing false marks an item unseen again.
     */
    override suspend fun updateIsSeenState(id: String, state: Boolean) =
        daoNotification.updateSeenState(id, state)
}
