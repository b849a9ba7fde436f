/*
 * Room data access for stored orders, mixing Flow queries that emit again whenever the table
 * changes with suspend one-shot reads and single-column updates keyed by id. One order is marked
 * by isActive = 1, and several queries address that row instead of an id, so they depend on the
 * activation helpers below. The open @Transaction methods combine the primitive queries into steps
 * that commit or roll back together: switching the active order, replacing every row while
 * carrying over isSendMessage, and deleting an order then activating a remaining one.
 */
package uz.unical.umid.database.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import uz.unical.umid.database.db.entity.EntityAdditionalFeatures
import uz.unical.umid.database.db.entity.EntityLocationWithAddress
import uz.unical.umid.database.db.entity.EntityOrder

@Dao
abstract class DaoOrder {

    //order

    @Transaction
    @Query("select * from EntityOrder where isActive = 1")
    abstract fun getActive(): Flow<EntityOrder?>

    @Transaction
    @Query("select * from EntityOrder where id = :id")
    abstract suspend fun getById(id: String): EntityOrder?

    @Query("select * from EntityOrder")
    abstract fun getAll(): Flow<List<EntityOrder>>

    /**
     * With REPLACE, a row that conflicts on a key is deleted and the new row written in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entityOrder: EntityOrder)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entityOrders: List<EntityOrder>)

    @Query("update EntityOrder set paymentType = :paymentType, cardId = :cardId,cardNumber = :cardNumber where id = :id")
    abstract suspend fun updatePaymentType(
        id: String,
        paymentType: String,
        cardId: String,
        cardNumber: String
    )

    @Query("update EntityOrder set tariffId = :tariffId, tariffName = :tariffName, price = :price where id = :id")
    abstract suspend fun updateTariff(
        id: String,
        tariffId: String,
        tariffName: String,
        price: Double
    )

    @Transaction
    @Query("update EntityOrder set destinationLocations = :destinationLocations where id = :id")
    abstract suspend fun updateDestinationLocations(
        id: String,
        destinationLocations: List<EntityLocationWithAddress>
    )

    @Query("update EntityOrder set isForSomeone = :isForSomeone, someoneName = :someoneName, someonePhoneNumber = :someonePhoneNumber where id = :id")
    abstract suspend fun updateIsForSomeone(
        id: String,
        isForSomeone: Boolean,
        someoneName: String,
        someonePhoneNumber: String
    )

    @Query("update EntityOrder set useBalance = :useBalance where id = :id")
    abstract suspend fun setUserBalance(id: String, useBalance: Boolean)

    @Query("update EntityOrder set comment = :comment where id = :id")
    abstract suspend fun updateComment(id: String, comment: String)

    @Transaction
    @Query("update EntityOrder set sourceLocation = :entityLocationWithAddress where id = :id")
    abstract suspend fun updateSourceLocation(
        id: String,
        entityLocationWithAddress: EntityLocationWithAddress
    )

    @Query("update EntityOrder set state = :state where id = :id")
    abstract suspend fun updateOrderState(id: String, state: String)

    @Query("update EntityOrder set isActive = 0 where isActive = 1")
    abstract suspend fun disActiveOrder()

    @Query("update EntityOrder set isActive = 1 where id = :id")
    abstract suspend fun activateOrder(id: String)

    /**
     * Targets whichever rows are currently active, so it should follow activation, not an id.
     */
    @Query("update EntityOrder set additionalFeatures = :additional where isActive = 1")
    abstract suspend fun setAdditionalIds(additional: List<EntityAdditionalFeatures>)

    @Query("update EntityOrder set driverDuration = :duration where id = :id")
    abstract suspend fun setDuration(id: String, duration: Int)

    @Query("update EntityOrder set airConditioner = :airCondition where id = :id")
    abstract suspend fun updateAirCondition(id: String, airCondition: Boolean)

    @Query("delete from EntityOrder where id = :id")
    abstract suspend fun delete(id: String)

    /**
     * Keeps only the temporary order row and removes every other order.
     */
    @Query("delete from EntityOrder where id != '-1'")
    abstract suspend fun deleteAllExceptTemp()

    @Query("delete from EntityOrder")
    abstract suspend fun deleteAll()

    /**
     * Re-emits the count of orders with isSendMessage set each time the table changes.
     */
    @Query("select count(*) from EntityOrder where isSendMessage = 1")
    abstract fun getCount(): Flow<Int>

    /**
     * Returns null when no row has this id, which clearAndInsertAll turns into false.
     */
    @Query("select isSendMessage from EntityOrder where id = :id")
    abstract suspend fun getOrderIsSendMessage(id: String): Boolean?

    @Query("delete from EntityOrder")
    abstract suspend fun del()

    /**
     * Uses getFirstId, whose row is unspecified because the query has no ordering; an empty table
     * makes this a no-op.
     */
    suspend fun setFirstUseBalance(useBalance: Boolean) {
        getFirstId()?.let {
            setUserBalance(it, useBalance)
        }
    }

    @Query("select id from EntityOrder limit 1")
    abstract suspend fun getFirstId(): String?

    // the temporary order is stored under id "-1"
    suspend fun setUseBalanceToTemp(useBalance: Boolean) {
        // Does nothing when no temporary row exists.
        getById("-1")?.let {
            setUserBalance(it.id, useBalance)
        }
    }

    @Transaction
    open suspend fun insertAndDelete(entityOrder: EntityOrder, id: String) {
        delete(id)
        insert(entityOrder)
    }

    @Query("select additionalFeatures from EntityOrder where isActive = 1")
    abstract fun getSelectedFeatures(): Flow<String?>

    @Query("select driverPhoneNumber from EntityOrder where id = :id")
    abstract suspend fun getDriverPhone(id: String): String?

    @Query("select driverImage from EntityOrder where id = :id")
    abstract suspend fun getDriverImage(id: String): String?

    @Query("select useBalance from EntityOrder where isActive = 1")
    abstract fun getUseBalance(): Flow<Boolean?>

    @Query("select destinationLocations from EntityOrder where id = :id")
    abstract suspend fun getDestinationLocations(id: String): List<EntityLocationWithAddress>?

    // option

    @Transaction
    open suspend fun updateActiveOrder(id: String) {
        // Clearing comes first; in the reverse order the clear would also reset the row just
        // activated. An unknown id leaves no active order.
        disActiveOrder()
        activateOrder(id)
    }

    @Transaction
    open suspend fun clearAndInsertAll(list: List<EntityOrder>) {
        // keep the stored sendMessage flag of each order before replacing all rows
        list.forEach {
            // Must read before deleteAll erases the stored flags; the objects in the passed list
            // are changed. Example: stored A has true and incoming A has false, so A becomes true;
            // new id B has no row, so B gets false.
            it.isSendMessage = getOrderIsSendMessage(it.id) ?: false
        }
        deleteAll()
        insertAll(list)
    }

    @Transaction
    open suspend fun deleteAndEditActive(id: String) {
        // If the table is empty after the deletion, no order is activated.
        delete(id)
        getFirstId()?.let {
            activateOrder(it)
        }
    }

    suspend fun insertSaveOld(entityOrder: EntityOrder) {
        insert(entityOrder)
    }
}
