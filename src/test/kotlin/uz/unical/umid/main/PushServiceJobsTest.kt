/*
 * Feeds server-shaped FCM data messages into the app's FCM service and checks their effect on the
 * order store in MainRepository, on posted notifications and on the screens that tapping them
 * opens. A third test follows OrderStateService from its start by the app until it stops. Orders,
 * messages and news come from AppStart.stub calls to the test server, and the JSON they return is
 * what each push carries. push() adds a time, which the ordering test varies to check which order
 * pushes are applied. tapped() replays a notification's saved intent into a new MainActivity and
 * reads the navigation destination and its arguments.
 */
package uz.unical.umid.main

import android.app.Notification
import android.app.NotificationManager
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.messaging.RemoteMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uz.unical.umid.auth.ui.activity.MainActivity
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.main.data.repositories.MainRepository
import uz.unical.umid.main.service.FCM
import uz.unical.umid.main.service.OrderStateService
import uz.unical.umid.start.AppStart
import uz.unical.umid.start.acceptedOrderAsUser
import uz.unical.umid.start.finishOrder
import uz.unical.umid.auth.R as A
import uz.unical.umid.main.R as M

/** Push messages through the app's FCM service and the order-state service, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PushServiceJobsTest {

    /**
     * Getters, so each use reads the current application and a shadow of its NotificationManager,
     * where posted notifications are looked up by id.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The FCM service as the system creates it (its injection runs in onCreate). */
    private fun fcm(): FCM = Robolectric.buildService(FCM::class.java).create().get()

    /**
     * UTC with milliseconds and a literal Z, the form the "time" field of a push takes.
     */
    private fun iso(ms: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))

    /** A data message as the server sends it: the key keeps its JSON quotes, params hold {time, data}. */
    private fun push(key: String, data: Any, ms: Long = System.currentTimeMillis(), quoted: Boolean = true) =
        RemoteMessage.Builder("test@fcm.googleapis.com")
            .setData(mapOf("key" to if (quoted) "\"$key\"" else key, "params" to JSONObject().put("time", iso(ms)).put("data", data).toString()))
            .build()

    /**
     * Reads the first emission of all stored orders and returns the one with this id, or null when
     * it is absent.
     */
    private fun MainRepository.stored(id: String) = runBlocking { getAllOrders().first() }.find { it.id == id }

    /** Fires a notification's content intent into MainActivity, as a tap does; returns the screen and its arguments. */
    private fun AppStart.tapped(n: Notification): Pair<Int?, android.os.Bundle?> {
        // The last intent saved in the content PendingIntent is what a tap would deliver; setup()
        // takes the activity through to resumed.
        val shown = Robolectric.buildActivity(MainActivity::class.java, shadowOf(n.contentIntent).savedIntents.last()).setup()
        val nav = (shown.get().supportFragmentManager.findFragmentById(A.id.fragment_container) as NavHostFragment).navController
        // The destination is read only once its entry is resumed, so it reflects how the intent
        // was handled.
        waitUntil(what = "the tapped screen") { nav.currentBackStackEntry?.lifecycle?.currentState?.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) == true }
        // The activity is torn down after reading, so a later tap starts from a new one.
        return (nav.currentDestination?.id to nav.currentBackStackEntry?.arguments).also { shown.pause().stop().destroy() }
    }

    @Test
    fun pushesUpdateTheStoreNotifyAndOpenTheirScreens() {
        val start = AppStart().signedIn("+998919000201")
        val order = start.acceptedOrderAsUser()
        val id = order.getString("_id")
        val fcm = fcm()

        // The pushed order is the accepted one, so the store must come to hold it with state
        // driverAccepted.
        fcm.onMessageReceived(push("updatedOrder", order))
        start.waitUntil(what = "the stored order") { fcm.mainRepository.stored(id)?.state == "driverAccepted" }

        val message = AppStart.stub("POST", "stub/orders/$id/message", """{"text":"I am at the gate"}""")
        fcm.onMessageReceived(push("newMessage", message))
        // The chat notification is posted under id 2.
        start.waitUntil(what = "the chat notification") { notifications.getNotification(2) != null }
        val chat = notifications.getNotification(2)
        assertEquals("channel_message" to "I am at the gate", chat.channelId to chat.extras.getString(Notification.EXTRA_TEXT))
        // Tapped before the news arrives: the chat and the news intents would share request code 0.
        val (chatScreen, chatArgs) = start.tapped(chat)
        // The tap opens the chat screen for this order, passing its id as "orderId".
        assertEquals(M.id.chatScreen to id, chatScreen to chatArgs?.getString("orderId"))

        val news = AppStart.stub("POST", "stub/news", """{"title":"Night tariff","content":"Cheaper rides after midnight."}""")
        fcm.onMessageReceived(push("newsAdded", news))
        // A news notification uses the news item's incrementalId as its notification id, so each
        // item gets its own.
        start.waitUntil(what = "the news notification") { notifications.getNotification(news.getInt("incrementalId")) != null }
        assertEquals("channel_news", notifications.getNotification(news.getInt("incrementalId")).channelId)
        // The last emission of the news lookup must be a Success holding the pushed title.
        val stored = runBlocking { fcm.notificationRepository.getNewsById(news.getString("_id")).last() }
        assertEquals("Night tariff", (stored as UIState.Success).data?.title)

        // a later news item: the earlier notification still opens its own item
        val later = AppStart.stub("POST", "stub/news", """{"title":"Airport rides","content":"A fixed price to the airport."}""")
        fcm.onMessageReceived(push("newsAdded", later))
        start.waitUntil(what = "the later news notification") { notifications.getNotification(later.getInt("incrementalId")) != null }
        val (newsScreen, newsArgs) = start.tapped(notifications.getNotification(news.getInt("incrementalId")))
        // The earlier notification must still open its own news id, not the later one's.
        assertEquals(M.id.newsDetailScreen to news.getString("_id"), newsScreen to newsArgs?.getString("newsId"))
        start.close()
        finishOrder(id)
    }

    /** Older, unquoted and cancelling order pushes; a stop reached, the time left, an older batch of near drivers. */
    @Test
    fun orderPushesAreTakenOnlyWhenNewer() {
        val start = AppStart().signedIn("+998919000202")
        val accepted = start.acceptedOrderAsUser()
        val id = accepted.getString("_id")
        // The pushes come with the app closed: an answer to the map's own fetch of the active orders would put its older copy back.
        start.close()
        val fcm = fcm()
        // All push times below are offsets from this base, so their order is fixed whatever the
        // clock reads.
        val t = System.currentTimeMillis()
        // The arrival is pushed as newer (t + 2000) and is stored.
        fcm.onMessageReceived(push("updatedOrder", AppStart.stub("POST", "stub/orders/$id/arrive", "{}"), t + 2000))
        start.waitUntil(what = "the arrived order") { fcm.mainRepository.stored(id)?.state == "driverArrived" }
        // An older copy (t + 1000) that would move the state back to driverAccepted.
        fcm.onMessageReceived(push("updatedOrder", accepted, t + 1000))
        // A newer start push, but with the key not wrapped in JSON quotes.
        fcm.onMessageReceived(push("updatedOrder", AppStart.stub("POST", "stub/orders/$id/start", "{}"), t + 3000, quoted = false))
        // The duration push is applied: durationLeft 7 is stored as driverDuration 7.0.
        fcm.onMessageReceived(push("changedDuration", JSONObject().put("orderId", id).put("durationLeft", 7), t + 3000))
        start.waitUntil(what = "the time left") { fcm.mainRepository.stored(id)?.driverDuration == 7.0 }
        // Still driverArrived, so neither the older push nor the unquoted one changed the state.
        assertEquals("driverArrived", fcm.mainRepository.stored(id)?.state)

        AppStart.stub("POST", "stub/orders/$id/reach", "{}")
        // Stop 0 is reported reached at t + 4000; the stored order must mark its first destination
        // reached and be inProcess.
        fcm.onMessageReceived(push("orderReached", JSONObject().put("_id", id).put("index", 0), t + 4000))
        start.waitUntil(what = "the stop reached") { fcm.mainRepository.stored(id)?.destinationLocations?.firstOrNull()?.reached == true }
        assertEquals("inProcess", fcm.mainRepository.stored(id)?.state)
        // Drivers near the user go to the shared Variables.nearDrivers flow, not to the order
        // store.
        fcm.onMessageReceived(push("nearDrivers", JSONObject().put("drivers", org.json.JSONArray().put(JSONObject().put("_id", "d-1"))), t + 5000))
        start.waitUntil(what = "the near drivers") { Variables.nearDrivers.value?.map { it.id } == listOf("d-1") }
        // A copy of the accepted order is edited, so accepted itself stays unchanged; its newer
        // time lets the cancelled state replace driverArrived.
        fcm.onMessageReceived(push("updatedOrder", JSONObject(accepted.toString()).put("state", "cancelled"), t + 5000))
        start.waitUntil(what = "the cancelled order") { fcm.mainRepository.stored(id)?.state == "cancelled" }
        AppStart.stub("POST", "stub/orders/$id/finish", "{}")
    }

    @Test
    fun orderStateServiceFollowsTheActiveOrder() {
        // The order is accepted in one session that is then closed, so the next start finds it
        // already active.
        val id = AppStart().signedIn("+998919000203").run { acceptedOrderAsUser().getString("_id").also { close() } }
        val start = AppStart(firstRun = false)
        val started = shadowOf(app)
        var intent: android.content.Intent? = null
        // Started-service intents are drained until one for OrderStateService appears, for up to
        // 30.
        start.waitUntil(30, "the service started") {
            intent = generateSequence { started.nextStartedService }.firstOrNull { it.component?.className == OrderStateService::class.java.name }
            intent != null
        }
        // The service is built with the intent the app sent and given a start command, as the
        // system would.
        val service = Robolectric.buildService(OrderStateService::class.java, intent).create().startCommand(0, 1).get()
        // It must run in the foreground with notification id 1 on the "channel_order" channel.
        assertEquals(1 to "channel_order", shadowOf(service).lastForegroundNotificationId to shadowOf(service).lastForegroundNotification.channelId)

        // The driver's side moves only once the service's socket is up, or the event goes to no one.
        val socket = service.mainRepository.let { r -> r.javaClass.getDeclaredField("socketPort").apply { isAccessible = true }.get(r) }
            .let { p -> p.javaClass.getDeclaredField("socket").apply { isAccessible = true }.get(p) as io.socket.client.Socket }
        start.waitUntil(what = "the socket connected") { socket.connected() }
        AppStart.stub("POST", "stub/orders/$id/arrive", "{}")
        // The arrival reaches the service's store over the socket, with no push involved.
        start.waitUntil(what = "the order updated over the socket") { service.mainRepository.stored(id)?.state == "driverArrived" }

        AppStart.stub("POST", "stub/orders/$id/start", "{}")
        AppStart.stub("POST", "stub/orders/$id/finish", "{}")
        // After the start and finish, OrderStateService must stop itself within 30.
        start.waitUntil(30, "the service stopped") {
            generateSequence { started.nextStoppedService }.any { it.component?.className == OrderStateService::class.java.name }
        }
        start.close()
    }
}
