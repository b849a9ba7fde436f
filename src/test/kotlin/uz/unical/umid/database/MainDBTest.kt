/*
 * Room tests of MainDB through the plug classes that wrap its DAOs: orders, the use-balance flag,
 * addresses, news and notifications. Each test builds its own database under MainDB.DB_NAME and
 * closes it afterwards. order() makes a fixed EntityOrder in which only the id and the
 * send-message flag vary, so reading an order back can be compared with a fresh order(). The
 * use-balance test collects a flow on an IO thread while the test coroutine writes to the table.
 */
package uz.unical.umid.database

import androidx.room.Room
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uz.unical.umid.database.db.MainDB
import uz.unical.umid.database.db.entity.EntityAdditionalFeatures
import uz.unical.umid.database.db.entity.EntityAddress
import uz.unical.umid.database.db.entity.EntityLocationWithAddress
import uz.unical.umid.database.db.entity.EntityNotification
import uz.unical.umid.database.db.entity.EntityOrder
import uz.unical.umid.database.db.entity.EntityTransaction
import uz.unical.umid.database.db.entity.TableNews
import uz.unical.umid.database.local_data_sources.plugs.AddressDBPlug
import uz.unical.umid.database.local_data_sources.plugs.NotificationDBPlug
import uz.unical.umid.database.local_data_sources.plugs.OrderDBPlug

@RunWith(RobolectricTestRunner::class)
class MainDBTest {

    /**
     * Built directly with the builder, not through MainDB.getInstance; close() after each test
     * releases it.
     */
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MainDB::class.java, MainDB.DB_NAME).build()

    @After
    fun close() = db.close()

    /**
     * Positional constructor call: the payment type, pickup, one stop, the price and the driver's
     * phone are the fields the tests read back.
     */
    private fun order(id: String, sendMessage: Boolean = false) = EntityOrder(
        id, "cash", null, null, EntityLocationWithAddress(41.3, 69.2, "A", false), listOf(EntityLocationWithAddress(41.2, 69.1, "B", true)),
        12000.0, false, true, "searching", false, null, null, null, null, null, null, "+998901234567", null, null, null, null, null, null, null,
        "t1", "Start", null, "+998900000000", "Ali", null, 5L, null, null, sendMessage, null, null, null, null, null, null, null, null, null, null,
        null, null, true
    )

    @Test
    fun orderRoundTrip() = runBlocking {
        val plug = OrderDBPlug(db.daoOrder())
        plug.insert(order("1", sendMessage = true))
        plug.insert(order("2"))
        // Order 1 becomes the active one and its state changes to accepted.
        plug.updateActiveOrder("1")
        plug.updateOrderState("1", "accepted")
        plug.setAdditionalFeatureIds(listOf(EntityAdditionalFeatures("f", "Child seat", 5f)))
        val active = plug.getActive().first()!!
        assertEquals("1" to "accepted", active.id to active.state)
        // The stop list survives the convertor and matches a freshly built order.
        assertEquals(order("1").destinationLocations, active.destinationLocations)
        assertEquals(listOf("Child seat"), plug.getSelectedFeatures().first().map { it.name })
        assertEquals("+998901234567", plug.getDriverPhone("1"))
        // Replaces every row with orders 1 and 3.
        plug.clearAndInsertAll(listOf(order("1"), order("3")))
        // Order 1 keeps its stored true send-message flag even though the replacing copy has
        // false.
        assertEquals(listOf(true, false), listOf(plug.get("1").isSendMessage, plug.get("3").isSendMessage))
        // getCount reports 1 for the two stored orders.
        assertEquals(1, plug.getCount().first())
    }

    @Test
    fun useBalanceGoesOnOnlyWhenItChanges() = runBlocking {
        // Room emits on every write to the table: the draft's tariff written back must not re-price the tariffs again.
        val plug = OrderDBPlug(db.daoOrder())
        plug.insert(order("-1"))
        plug.updateActiveOrder("-1")
        // The collector appends on an IO thread while the test thread reads, hence a concurrent
        // list.
        val seen = CopyOnWriteArrayList<Boolean>()
        val job = launch(Dispatchers.IO) { plug.getUseBalance().collect { seen += it } }
        // Waits for the first emission, the current flag.
        withTimeout(5000) { while (seen.isEmpty()) delay(50) }
        plug.updateTariff("-1", "t2", "Comfort", 15000.0)
        // The tariff write touches the table; half a second lets any repeat emission arrive, and
        // the final check finds none.
        delay(500)
        plug.setUseBalance(!seen.first())
        // Flipping the flag must produce exactly one more value.
        withTimeout(5000) { while (seen.size < 2) delay(50) }
        delay(300)
        job.cancel()
        // The values seen are the first flag and its inverse, and nothing else.
        assertEquals(listOf(seen.first(), !seen.first()), seen.toList())
    }

    @Test
    fun addressesAndNews() = runBlocking {
        val addresses = AddressDBPlug(db.daoAddress())
        addresses.insertAll(listOf(EntityAddress("a", "Home", 41L, "69.2", null, null, "2", "home"), EntityAddress("b", "Work", 40L, "69.1", null, null, null, "work")))
        // Deleting by id leaves only the other address.
        addresses.delete("b")
        assertEquals(listOf("Home"), addresses.getAll().map { it.name })
        val news = NotificationDBPlug(db.daoNotification())
        news.insertNews(listOf(TableNews("n1", "Old", null, "c", false, 1L), TableNews("n2", "New", null, "c", false, 2L)))
        // Unseen news comes newest first: n2 has the later value 2L.
        assertEquals(listOf("n2", "n1"), news.getUnseenNotifications().first().map { it.id })
        news.updateIsSeenState("n2", true)
        // Marking n2 as seen drops it from the unseen list.
        assertEquals(listOf("n1"), news.getUnseenNotifications().first().map { it.id })
        news.insert(EntityNotification("x", "2024-01-01", "i", 1, EntityTransaction("t", 500), "pay"))
        // The embedded transaction reads back equal to the one stored.
        assertEquals(EntityTransaction("t", 500), news.getNotification("x").entityTransaction)
    }
}
