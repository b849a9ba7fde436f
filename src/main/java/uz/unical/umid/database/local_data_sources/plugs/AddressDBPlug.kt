/*
 * Implements AddressDBPort by passing each call unchanged to the injected DaoAddress. Results come
 * straight back from the DAO, except that get and getAll assert the DAO result non-null with !!.
 */
package uz.unical.umid.database.local_data_sources.plugs

import javax.inject.Inject
import uz.unical.umid.database.db.dao.DaoAddress
import uz.unical.umid.database.db.entity.EntityAddress
import uz.unical.umid.database.local_data_sources.ports.AddressDBPort

class AddressDBPlug @Inject constructor(
    private val daoAddress: DaoAddress
) : AddressDBPort {

    override suspend fun insert(entityAddress: EntityAddress) =
        daoAddress.insert(entityAddress)

    override suspend fun insertAll(entityAddresses: List<EntityAddress>) =
        daoAddress.insertAll(entityAddresses)

    /**
     * Throws when no address is stored under the id, as the port promises non-null.
     */
    override suspend fun get(id: String): EntityAddress =
        daoAddress.get(id)!!

    /**
     * If the DAO gives null instead of an empty list, the !! throws NullPointerException rather
     * than returning an empty list.
     */
    override suspend fun getAll(): List<EntityAddress> =
        daoAddress.getAll()!!

    override suspend fun delete(id: String) =
        daoAddress.delete(id)

    override suspend fun deleteAll() =
        daoAddress.deleteAll()
}
