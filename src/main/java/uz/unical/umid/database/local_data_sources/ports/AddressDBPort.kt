/*
 * Declares suspend operations to store, read and remove EntityAddress records, one by id, in lists
 * or all at once.
 */
package uz.unical.umid.database.local_data_sources.ports

import uz.unical.umid.database.db.entity.EntityAddress

interface AddressDBPort {
    suspend fun insert(entityAddress: EntityAddress)
    suspend fun get(id: String):EntityAddress
    suspend fun getAll():List<EntityAddress>
    suspend fun delete(id: String)
    suspend fun deleteAll()
    suspend fun insertAll(entityAddresses: List<EntityAddress>)
}
