/*
 * Adapts DaoRate to RateDBPort by forwarding each of its four methods, insert, read-all, delete by
 * id and delete-all, straight to the DAO with no added logic or state.
 */
package uz.unical.umid.database.local_data_sources.plugs

import javax.inject.Inject

import uz.unical.umid.database.db.dao.DaoRate
import uz.unical.umid.database.db.entity.EntityRate
import uz.unical.umid.database.local_data_sources.ports.RateDBPort

class RateDBPlug @Inject constructor(
    private val daoRate: DaoRate,
) : RateDBPort {

    /**
     * The parameter is named entityAddress but holds an EntityRate.
     */
    override suspend fun insert(entityAddress: EntityRate) {
        daoRate.insert(entityAddress)
    }

    override suspend fun getAll(): List<EntityRate> {
        return daoRate.getAll()
    }

    override suspend fun delete(id: String) {
        daoRate.delete(id)
    }

    override suspend fun deleteAll() {
        daoRate.deleteAll()
    }
}
