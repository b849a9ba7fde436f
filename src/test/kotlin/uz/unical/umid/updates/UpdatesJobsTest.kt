/*
 * Drives the app under Robolectric through the support chat, news, notifications, the
 * unseen-messages badge and the driver chat of an order, and checks what the screens show against
 * a stub HTTP server on localhost. Each test starts an AppStart and reaches the main app either
 * through the login screens (logIn) or with signedIn. It then makes server-side events happen
 * through call or AppStart.stub and polls with waitUntil until the views reflect them. List texts
 * are read after laying the RecyclerViews out at a fixed size, and every test closes its app at
 * the end.
 */
package uz.unical.umid.updates

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.recyclerview.widget.ConcatAdapter
import uz.unical.umid.main.ui.main.ChatScreen
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.main.ui.main.updates.messages.news.NewsAdapter
import uz.unical.umid.main.ui.main.updates.messages.news.NewsScreen
import uz.unical.umid.start.finishOrder
import uz.unical.umid.start.end
import uz.unical.umid.start.orderButton
import uz.unical.umid.start.orderId
import uz.unical.umid.start.sheet
import uz.unical.umid.start.socketUp
import uz.unical.umid.start.v
import uz.unical.umid.main.ui.main.updates.messages.notification.NotificationScreen
import uz.unical.umid.navigation.Direction
import uz.unical.umid.start.AppStart
import uz.unical.umid.auth.R as A
import uz.unical.umid.extra.R as X
import uz.unical.umid.main.R as M

/** Chat, news, notifications and the badge, run from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class UpdatesJobsTest {

    private val stub = "http://127.0.0.1:${System.getenv("STUB_PORT") ?: "3000"}/"

    /**
     * Unlike asUser, this sends no token and does not check the status; the reply is parsed as
     * JSON either way.
     */
    private fun call(method: String, path: String, body: String? = null): JSONObject {
        val c = URL(stub + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        // Only a given body turns on output and sends JSON; a GET without a body writes nothing.
        if (body != null) { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.use { it.write(body.toByteArray()) } }
        // Bodies of statuses from 300 up are read from errorStream, because HttpURLConnection's
        // inputStream throws on error statuses.
        return JSONObject((if (c.responseCode < 300) c.inputStream else c.errorStream).bufferedReader().readText())
    }

    /**
     * Four digits from the clock, zero-padded: nanoTime % 10000 = 42 gives +998901900042.
     */
    private fun phone() = "+99890190" + (System.nanoTime() % 10000).toString().padStart(4, '0')

    /**
     * Both look inside the nav host, so they are null until the destination's view exists; this is
     * why the steps wait on view(...) != null.
     */
    private fun AppStart.view(id: Int): View? = navHost.view?.findViewById(id)
    private fun AppStart.fragment() = navHost.childFragmentManager.primaryNavigationFragment

    /** Language → login with [number] → OTP from the stand-in → verify → register when new. */
    private fun AppStart.logIn(number: String): String {
        waitUntil(what = "the language screen") { destination == A.id.languageScreen }
        // Goes to the login screen through the nav controller instead of the language screen's
        // controls.
        navController.navigate(A.id.loginScreen)
        waitUntil(what = "the login screen") { view(A.id.et_phone) != null }
        (view(A.id.ccp) as com.hbb20.CountryCodePicker).setCountryForPhoneCode(998)
        (view(A.id.et_phone) as EditText).setText(number.removePrefix("+998"))
        view(A.id.sign_up_btn)!!.performClick()
        waitUntil(what = "the verify screen") { destination == A.id.verifyScreen && view(A.id.et_otp) != null }
        // The number the app actually sent, taken from the verify screen's argument with its
        // spaces removed. The OTP is looked up by it, and it is the returned value.
        val sent = navController.currentBackStackEntry!!.arguments!!.getString("phoneNumber")!!.replace(" ", "")
        // URLEncoder turns "+" into %2B so the server does not read it as a space.
        val otp = call("GET", "stub/otp?phoneNumber=" + URLEncoder.encode(sent, "UTF-8")).getString("otp")
        (view(A.id.et_otp) as EditText).setText(otp)
        // Setting the OTP text is all the input given; leaving the verify screen means it passed.
        waitUntil(what = "verified") { destination != A.id.verifyScreen }
        // Only a number the server does not know lands on the register screen, so registering is
        // conditional.
        if (destination == A.id.registerScreen) {
            (view(A.id.et_first_name) as EditText).setText("Ali")
            (view(A.id.et_last_name) as EditText).setText("Valiyev")
            view(A.id.btn_next)!!.performClick()
            waitUntil(what = "registered") { destination != A.id.registerScreen }
        }
        return sent
    }

    /**
     * Gives the list an exact 1080×1920 size and lays it out, so it creates and binds the rows
     * that fit. getChildAt and findViewHolderForAdapterPosition read those rows.
     */
    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        // Depth-first, parent before children; EditText is a TextView, so input fields' contents
        // are collected too.
        fun walk(v: View) { if (v is android.widget.TextView) out += v.text.toString(); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(root)
        return out
    }

    private fun RecyclerView.texts() = texts(laidOut())

    @Test
    fun supportChatSendsAndReceives() {
        val app = AppStart()
        val number = app.logIn(phone())
        app.activity.navigate(Direction.Support, null)
        app.waitUntil(what = "the support screen, at ${app.destination}") { app.destination == X.id.supportScreen }
        // Elvis binds tighter than >=, so this reads (itemCount ?: 0) >= 3.
        app.waitUntil(what = "the support list") { (app.view(X.id.recycler_support) as? RecyclerView)?.adapter?.itemCount ?: 0 >= 3 }
        // The second laid-out row is the one whose click must open ChatScreen.
        val chatRow = (app.view(X.id.recycler_support) as RecyclerView).laidOut().getChildAt(1)
        chatRow.performClick()
        app.waitUntil(what = "the admin chat") { app.fragment() is ChatScreen && app.view(M.id.message_edit) != null }
        (app.view(M.id.message_edit) as EditText).setText("hello support")
        app.view(M.id.send_message_img)!!.performClick()
        val recycler = { app.view(M.id.recycler) as RecyclerView }
        // The sent text has to show before the reply is posted, so the two messages are checked
        // one after the other.
        app.waitUntil(what = "the sent message") { "hello support" in recycler().texts() }
        // The reply is keyed on the number logIn returned, i.e. the one the app sent.
        call("POST", "stub/support/message", JSONObject(mapOf("phoneNumber" to number, "text" to "support here")).toString())
        app.waitUntil(what = "the support reply") { "support here" in recycler().texts() }
        // Sending clears the input field.
        assertTrue((app.view(M.id.message_edit) as EditText).text.isEmpty())
        app.close()
    }

    @Test
    fun newsListOpensItsDetail() {
        val app = AppStart()
        app.logIn(phone())
        app.activity.navigate(Direction.Messages, null)
        app.waitUntil(what = "the news list") { (app.view(M.id.recycler) as? RecyclerView)?.adapter?.itemCount ?: 0 >= 2 }
        val list = app.view(M.id.recycler) as RecyclerView
        // The list is a ConcatAdapter; its single NewsAdapter's paged snapshot has to hold an item
        // titled "Add a card".
        assertTrue("Add a card" in (list.adapter as androidx.recyclerview.widget.ConcatAdapter).adapters.filterIsInstance<uz.unical.umid.main.ui.main.updates.messages.news.NewsAdapter>().single().snapshot().map { it?.title })
        // Position 0 of the whole concatenated list is clicked.
        list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.waitUntil(what = "the news detail") { app.destination == M.id.newsDetailScreen }
        // The title is searched across the whole window, not just the nav host.
        app.waitUntil(what = "the news title") { texts(app.activity.window.decorView).contains("Add a card") }
        app.close()
    }


    /** Opens the messages screen from the map's bell, as a person does. */
    private fun AppStart.messages() {
        // Reaches the messages screen through the map's bell rather than through direct
        // navigation.
        tap(find(M.id.notification, "the bell"))
        waitUntil(what = "the messages screen") { destination == M.id.messagesScreen }
    }

    @Test
    fun notificationsExpandCollapseAndAreSeen() {
        val number = "+998919000101"
        val app = AppStart().signedIn(number)
        // Two bonuses for this number; the list below expects exactly two notifications, each
        // titled "userBonus".
        AppStart.stub("POST", "stub/bonus", """{"phoneNumber":"$number","amount":5000}""")
        AppStart.stub("POST", "stub/bonus", """{"phoneNumber":"$number","amount":2000}""")
        app.messages()
        // Tab 1 holds the notifications page, which is found among the shown fragment's children.
        app.find<com.google.android.material.tabs.TabLayout>(M.id.tabLayout).getTabAt(1)!!.select()
        val screen = { app.shown?.childFragmentManager?.fragments?.filterIsInstance<NotificationScreen>()?.firstOrNull()?.view }
        app.waitUntil(what = "the notifications") { (screen()?.findViewById<RecyclerView>(M.id.recycler)?.adapter?.itemCount ?: 0) == 2 }
        val list = screen()!!.findViewById<RecyclerView>(M.id.recycler)!!
        for (row in 0..1) {
            // item() lays the list out again on each call, so heights read after a click reflect
            // it.
            val item = { list.laidOut().findViewHolderForAdapterPosition(row)!!.itemView }
            val description = { item().findViewById<View>(M.id.tv_description)!!.height }
            assertEquals("userBonus", item().findViewById<android.widget.TextView>(M.id.tv_title)!!.text.toString())
            // Collapsed, the description has height 0; btn_more expands it and a second click
            // collapses it again.
            assertEquals(0, description())
            item().findViewById<View>(M.id.btn_more)!!.performClick()
            assertTrue(description() > 0)
            // The row's unseen badge is gone once it has been expanded.
            assertEquals(View.GONE, item().findViewById<View>(M.id.badge_notification)!!.visibility)
            item().findViewById<View>(M.id.btn_more)!!.performClick()
            assertEquals(0, description())
        }
        app.waitUntil(what = "both seen on the server") {
            // The number's "+" is sent as %2B and dropped from the rest; both notifications must
            // be marked seen on the server.
            AppStart.stub("GET", "stub/notifications?phoneNumber=%2B${number.drop(1)}").getJSONArray("notifications").let { it.length() == 2 && (0..1).all { i -> it.getJSONObject(i).getBoolean("seen") } }
        }
        app.close()
    }

    @Test
    fun unseenBadgeDropsAsNewsAreSeen() {
        // Posted before the app starts, so the news list includes it.
        AppStart.stub("POST", "stub/news", """{"title":"Airport rides","content":"A fixed price to the airport."}""")
        val app = AppStart().signedIn("+998919000102")
        val badge = { (app.shown as? MainScreen)?.view?.findViewById<android.widget.TextView>(M.id.tv_unseen_msg_count) }
        val news = { app.shown?.childFragmentManager?.fragments?.filterIsInstance<NewsScreen>()?.firstOrNull()?.view?.findViewById<RecyclerView>(M.id.recycler) }
        val items = { ((news()?.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<NewsAdapter>()?.single()?.snapshot()).orEmpty() }
        app.messages()
        app.waitUntil(what = "the news list") { items().isNotEmpty() }
        val unseen = items().count { it?.isSeen == false }
        // The badge is then expected to show exactly this count.
        assertTrue(unseen in 3..9)
        // Popping the messages screen returns to the map screen, which holds the badge.
        app.navController.popBackStack()
        app.waitUntil(what = "the badge of $unseen") { badge()?.visibility == View.VISIBLE && badge()?.text == "$unseen" }
        // The pages leave with the messages screen.
        assertTrue(app.activity.supportFragmentManager.fragments.none { it is NewsScreen || it is NotificationScreen })
        app.messages()
        // Rows exist only after layout, so the wait lays the list out on each poll.
        app.waitUntil(what = "the news rows") { news()?.laidOut()?.findViewHolderForAdapterPosition(0) != null }
        val title = items()[0]?.title
        app.tap(news()!!.findViewHolderForAdapterPosition(0)!!.itemView)
        app.waitUntil(what = "the news detail") { app.destination == M.id.newsDetailScreen && texts(app.activity.window.decorView).contains(title) }
        var ticks = 0
        // Counts 20 polls, giving the app time to report the item as seen before leaving.
        app.waitUntil(what = "the seen call") { ++ticks > 20 }
        // Pops back to the map screen and keeps it.
        app.navController.popBackStack(M.id.mainScreen, false)
        // Opening one unseen item lowers the badge by one.
        app.waitUntil(what = "the badge of ${unseen - 1}") { badge()?.visibility == View.VISIBLE && badge()?.text == "${unseen - 1}" }
        app.close()
    }

    @Test
    fun driverChatDuringAnOrder() {
        // The order as the user places it: the map screen's restore of an order after a restart races between its two order collectors.
        val app = AppStart().signedIn("+998919000103")
        // Places the order through the UI; orderId then waits for the server's id, replacing the
        // draft's "-1".
        app.tap(app.orderButton())
        val id = app.orderId()
        // The socket has to be up before the accept, or the driver's events reach no listener.
        app.socketUp()
        AppStart.stub("POST", "stub/orders/$id/accept", "{}")
        val arriving = app.sheet("ArrivingCarScreen")
        // Two driver messages are sent before the chat opens; they must show as earlier messages.
        for (text in listOf("I am on my way", "White Cobalt")) AppStart.stub("POST", "stub/orders/$id/message", """{"text":"$text"}""")
        app.tap(arriving.v<View>(M.id.message_img))
        app.waitUntil(what = "the driver chat") { app.destination == M.id.chatScreen && app.view(M.id.message_edit) != null }
        val recycler = { app.view(M.id.recycler) as RecyclerView }
        app.waitUntil(what = "the earlier messages") { recycler().texts().containsAll(listOf("I am on my way", "White Cobalt")) }
        (app.view(M.id.message_edit) as EditText).setText("   ")
        app.tap(app.view(M.id.send_message_img)!!)
        (app.view(M.id.message_edit) as EditText).setText("Coming down")
        app.tap(app.view(M.id.send_message_img)!!)
        app.waitUntil(what = "the sent message") { "Coming down" in recycler().texts() }
        assertEquals(3, recycler().adapter!!.itemCount) // the blank one was not sent
        AppStart.stub("POST", "stub/orders/$id/message", """{"text":"I see you"}""")
        app.waitUntil(what = "the driver's message") { "I see you" in recycler().texts() }
        // end stops the order-state service and closes the app; finishOrder then plays the order
        // to its end so its driver is free for later tests.
        app.end()
        finishOrder(id)
    }
}
