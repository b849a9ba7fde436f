/*
 * Suspending Room access to address_table: reads all rows or one by id, inserts with
 * replace-on-conflict, and deletes by id or all.
 */
package uz.unical.umid.database.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import uz.unical.umid.database.db.entity.EntityAddress

@Dao
interface DaoAddress {
    @Query("SELECT * from address_table")
    suspend fun getAll(): List<EntityAddress>?

    @Query("DELETE FROM address_table")
    suspend fun deleteAll()

    /**
     * Returns null when no row matches; a null id never matches, because = NULL is never true in
     * SQL.
     */
    @Query("SELECT * from address_table WHERE id = :id")
    suspend fun get(id: String?): EntityAddress?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entityAddress: EntityAddress?)

    /**
     * REPLACE deletes any row with the same primary key, then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entityAddresses: List<EntityAddress>?)

    @Query("DELETE FROM address_table WHERE id = :id")
    suspend fun delete(id: String?)
}
