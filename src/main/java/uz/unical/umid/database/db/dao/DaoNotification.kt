/*
 * Room access to both the news and notification tables. News lists are inserted, fetched by id,
 * marked seen and deleted by id. Notifications are inserted, fetched by id and cleared all at
 * once. Unseen news comes as a Flow that emits again whenever the news table changes.
 */
package uz.unical.umid.database.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import uz.unical.umid.database.db.entity.EntityNotification
import uz.unical.umid.database.db.entity.TableNews

@Dao
interface DaoNotification {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNews(tableNews: List<TableNews>)

    @Query("SELECT * FROM news WHERE id = :id LIMIT 1")
    suspend fun getNewsById(id: String?): TableNews

    @Query("UPDATE news SET isSeen = :state WHERE id = :id")
    suspend fun updateSeenState(id: String?, state: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotification(news: EntityNotification?)

    /**
     * isSeen = 0 matches false, since Room stores Boolean as 0 or 1. Rows come newest first. After
     * updateSeenState(id, true), that row drops out of the next emission.
     */
    @Query("SELECT * FROM news WHERE isSeen = 0 ORDER BY createdAt DESC")
    fun getUnseenNotifications(): Flow<List<TableNews>>

    @Query("SELECT * FROM notification WHERE id = :id LIMIT 1")
    suspend fun getNotificationById(id: String?): EntityNotification

    /**
     * Clears only the notification table; news rows stay.
     */
    @Query("DELETE FROM notification")
    suspend fun deleteAll()

    @Query("DELETE FROM news WHERE id = :id")
    suspend fun deleteById(id: String)
}
