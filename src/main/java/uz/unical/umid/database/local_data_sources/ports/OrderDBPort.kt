/*
 * Declares the storage contract for orders: create, read and delete calls, streamed views, and
 * many single-field updates keyed by an order id. Most calls suspend, while getAll, getActive,
 * getUseBalance, getSelectedFeatures and getCount return Flows for callers to collect.
 * setUseBalance and setAdditionalFeatureIds take no order id, so the values they store are not
 * addressed to any one order.
 */
package uz.unical.umid.database.local_data_sources.ports

import kotlinx.coroutines.flow.Flow
import uz.unical.umid.database.db.entity.EntityAdditionalFeatures
import uz.unical.umid.database.db.entity.EntityLocationWithAddress
import uz.unical.umid.database.db.entity.EntityOrder

interface OrderDBPort {
    suspend fun insert(entityOrder: EntityOrder)

    suspend fun get(id: String): EntityOrder

    suspend fun delete(id: String)

    suspend fun deleteAll()

    fun getAll(): Flow<List<EntityOrder>>

    /**
     * The Flow's element is nullable, so collectors must handle a null order as well as a present
     * one.
     */
    fun getActive(): Flow<EntityOrder?>

    suspend fun updateActiveOrder(id: String)

    suspend fun insertAndDelete(entityOrder: EntityOrder, id: String)
    suspend fun updateTariff(id: String, tariffId: String, tariffName: String, price: Double)
    suspend fun updatePaymentType(id: String, paymentType: String, cardId: String, cardNumber: String)

    suspend fun updateAirCondition(id: String, airCondition: Boolean)

    suspend fun insertAll(entityOrders: List<EntityOrder>)
    suspend fun clearAndInsertAll(list: List<EntityOrder>)

    suspend fun updateIsForSomeone(id: String, isForSomeone: Boolean,someoneName:String,someonePhoneNumber:String)

    suspend fun updateOrderState(id: String, state: String)

    /**
     * Unlike most setters here, this takes no order id, and its value is read back through
     * getUseBalance.
     */
    suspend fun setUseBalance(useBalance: Boolean)

    fun getUseBalance(): Flow<Boolean>

    suspend fun updateDestinationLocations(id: String, destinationLocations: List<EntityLocationWithAddress>)

    suspend fun setLeftDuration(id: String, duration: Int)

    suspend fun updateSourceLocation(id: String, entityLocationWithAddress: EntityLocationWithAddress)

    suspend fun getDestinationLocations(id: String): List<EntityLocationWithAddress>

    suspend fun setAdditionalFeatureIds(featureIds: List<EntityAdditionalFeatures>)

    fun getSelectedFeatures(): Flow<List<EntityAdditionalFeatures>>
    /**
     * The emitted count is nullable, so collectors must handle null separately from zero.
     */
    fun getCount(): Flow<Int?>

    suspend fun deleteAndEditActive(id: String)

    suspend fun updateComment(id: String, comment: String)
    suspend fun getDriverImage(id: String): String?
    suspend fun getDriverPhone(id: String): String?
    suspend fun deleteAllExceptTemp()
}
