/*
 * Room data access for EntityRate rows: reading them all at once, inserting with replacement on
 * key conflict, and deleting one row by id or every row.
 */
package uz.unical.umid.database.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import uz.unical.umid.database.db.entity.EntityRate

@Dao
interface DaoRate {
	@Query("select * from EntityRate")
	suspend fun getAll(): List<EntityRate>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(entityAddress: EntityRate)

	@Query("delete from EntityRate where id = :id")
	suspend fun delete(id: String)

	@Query("delete from EntityRate")
	suspend fun deleteAll()
}
