/*
 * Adapts DaoOrder to OrderDBPort: most methods pass their arguments unchanged to one DAO call and
 * return its result. A few add logic. get insists the row exists, getDestinationLocations replaces
 * a missing list with an empty one, and the two flow readers getSelectedFeatures and getUseBalance
 * decode or normalize stored values before callers see them. No state is held here beyond the
 * injected DAO, so atomicity and the order of writes come from DaoOrder.
 */
package uz.unical.umid.database.local_data_sources.plugs

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

import uz.unical.umid.database.db.dao.DaoOrder
import uz.unical.umid.database.db.entity.EntityAdditionalFeatures
import uz.unical.umid.database.db.entity.EntityLocationWithAddress
import uz.unical.umid.database.db.entity.EntityOrder
import uz.unical.umid.database.local_data_sources.ports.OrderDBPort

class OrderDBPlug @Inject constructor(
    private val daoOrder: DaoOrder,
) : OrderDBPort {
    override suspend fun insert(entityOrder: EntityOrder) {
        daoOrder.insertSaveOld(entityOrder)
    }

    override suspend fun getDestinationLocations(id: String): List<EntityLocationWithAddress> {
        // A null result from the DAO becomes an empty list, so callers iterate without a null
        // check.
        return daoOrder.getDestinationLocations(id).orEmpty()
    }

    override suspend fun insertAll(entityOrders: List<EntityOrder>) {
        daoOrder.insertAll(entityOrders)
    }

    override suspend fun get(id: String): EntityOrder {
        // The !! throws NullPointerException when the DAO returns null for this id, so callers
        // must pass only ids known to be stored.
        return daoOrder.getById(id)!!
    }

    override fun getActive(): Flow<EntityOrder?> {
        // The DAO's flow is returned untouched, so a null emission reaches callers as is.
        return daoOrder.getActive()
    }

    override fun getAll(): Flow<List<EntityOrder>> {
        // Unlike getSelectedFeatures, nothing is mapped or filtered here; every DAO emission is
        // forwarded.
        return daoOrder.getAll()
    }

    override suspend fun getDriverImage(id: String): String? {
        return daoOrder.getDriverImage(id)
    }

    override suspend fun getDriverPhone(id: String): String? {
        return daoOrder.getDriverPhone(id)
    }

    override fun getSelectedFeatures(): Flow<List<EntityAdditionalFeatures>> {
        // Each emission is one stored JSON string. A null string stays null and is never decoded,
        // so callers see an empty list both for "nothing stored" and for a stored empty array.
        return daoOrder.getSelectedFeatures().map { entitiesString ->
            entitiesString?.let {
                // The target type is nullable, so a stored JSON literal null also yields an empty list.
                // Malformed text makes decodeFromString throw, which ends the flow for its
                // collector.
                Json.decodeFromString<List<EntityAdditionalFeatures>?>(it)
            }.orEmpty()
        }
    }

    override suspend fun delete(id: String) {
        daoOrder.delete(id)
    }

    override suspend fun updateOrderState(id: String, state: String) {
        daoOrder.updateOrderState(id, state)
    }

    override suspend fun setLeftDuration(id: String, duration: Int) {
        // The port name setLeftDuration maps to the DAO's setDuration, so search for the DAO name
        // when tracing writes.
        daoOrder.setDuration(id, duration)
    }

    override suspend fun setUseBalance(useBalance: Boolean) {
        // No order id is taken; which row receives the flag is decided inside setUseBalanceToTemp,
        // and getUseBalance reads it back.
        daoOrder.setUseBalanceToTemp(useBalance)
    }

    /**
     * The comparison it == true folds a missing value into false: null gives false, false gives
     * false, true gives true.
     */
    override fun getUseBalance(): Flow<Boolean> {
        // Room emits on every write to the table; only a changed value goes on, or the tariffs it re-prices, written back, ask again
        return daoOrder.getUseBalance().map { it == true }.distinctUntilChanged()
    }

    override suspend fun insertAndDelete(entityOrder: EntityOrder, id: String) {
        // Both steps happen in one DAO call, so any all-or-nothing behaviour depends on DaoOrder.
        daoOrder.insertAndDelete(entityOrder, id)
    }

    override suspend fun updateSourceLocation(
        id: String,
        entityLocationWithAddress: EntityLocationWithAddress
    ) {
        daoOrder.updateSourceLocation(id, entityLocationWithAddress)
    }

    override suspend fun updateDestinationLocations(
        id: String,
        destinationLocations: List<EntityLocationWithAddress>
    ) {
        daoOrder.updateDestinationLocations(id, destinationLocations)
    }

    override suspend fun updateAirCondition(id: String, airCondition: Boolean) {
        daoOrder.updateAirCondition(id, airCondition)
    }

    override suspend fun updatePaymentType(
        id: String,
        paymentType: String,
        cardId: String,
        cardNumber: String
    ) {
        daoOrder.updatePaymentType(id, paymentType, cardId, cardNumber)
    }

    override suspend fun updateTariff(id: String, tariffId: String, tariffName: String, price: Double) {
        daoOrder.updateTariff(id, tariffId, tariffName, price)
    }

    override suspend fun updateIsForSomeone(
        id: String,
        isForSomeone: Boolean,
        someoneName: String,
        someonePhoneNumber: String
    ) {
        daoOrder.updateIsForSomeone(id, isForSomeone, someoneName, someonePhoneNumber)
    }

    override suspend fun updateComment(id: String, comment: String) {
        daoOrder.updateComment(id, comment)
    }

    override suspend fun updateActiveOrder(id: String) {
        daoOrder.updateActiveOrder(id)
    }

    override suspend fun clearAndInsertAll(list: List<EntityOrder>) {
        // Clearing and inserting are left to a single DAO method rather than deleteAll followed by
        // insertAll here.
        daoOrder.clearAndInsertAll(list)
    }

    override suspend fun deleteAndEditActive(id: String) {
        daoOrder.deleteAndEditActive(id)
    }

    override fun getCount(): Flow<Int> {
        // Emits the DAO's count unchanged on each emission, with no distinctUntilChanged applied.
        return daoOrder.getCount()
    }

    override suspend fun deleteAll() {
        daoOrder.deleteAll()
    }

    override suspend fun deleteAllExceptTemp() {
        // Differs from deleteAll in that the DAO keeps some rows; which ones is defined by
        // deleteAllExceptTemp.
        daoOrder.deleteAllExceptTemp()
    }

    override suspend fun setAdditionalFeatureIds(featureIds: List<EntityAdditionalFeatures>) {
        // Whole EntityAdditionalFeatures objects are passed to setAdditionalIds, not bare ids.
        daoOrder.setAdditionalIds(featureIds)
    }

}
