/*
 * Declares suspend operations to insert, list and delete EntityRate records, either by id or all
 * at once.
 */
package uz.unical.umid.database.local_data_sources.ports

import uz.unical.umid.database.db.entity.EntityRate

interface RateDBPort {
    suspend fun insert(entityAddress: EntityRate)
    suspend fun getAll():List<EntityRate>
    suspend fun delete(id: String)
    suspend fun deleteAll()
}
