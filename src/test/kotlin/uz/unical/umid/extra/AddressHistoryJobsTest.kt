/*
 * Robolectric journeys through My addresses and Order history, each started from AppStart with its
 * own signed-in phone number so server data does not mix between tests. The server side is set up
 * and inspected over plain HTTP through api(), which sends the token the app stored and returns
 * the data field of the JSON envelope. list, row, text and openSaved wrap the waitUntil polling
 * that paging, navigation and network answers need. Place names shown by the app come from the
 * server's reverse lookup and search for the coordinates used.
 */
package uz.unical.umid.extra

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import uz.unical.umid.core.data.UIState
import uz.unical.umid.datastore.data.DataStoreManager
import uz.unical.umid.extra.ui.my_addresses.AddAddressScreen
import uz.unical.umid.extra.ui.my_addresses.AddressesListScreen
import uz.unical.umid.extra.ui.my_addresses.SelectAddressScreen
import uz.unical.umid.extra.ui.my_addresses.dialogs.SearchAddressByTextDialog
import uz.unical.umid.extra.ui.order_history.OrderHistoryScreen
import uz.unical.umid.extra.ui.orderhistorydetails.OrderHistoryDetailsScreen
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.navigation.Direction
import uz.unical.umid.network.data.main.order.request.NetworkLocation
import uz.unical.umid.network.data.main.order.request.RequestOrderCreate
import uz.unical.umid.start.AppStart
import uz.unical.umid.core.R as core_R
import uz.unical.umid.extra.R as extra_R

/** My addresses and order history, run from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AddressHistoryJobsTest {

    /**
     * The Robolectric application; the datastore read for the token comes from it.
     */
    private val ctx = RuntimeEnvironment.getApplication()

    /** The REST API as the signed-in user, with the token the app stored (data of the envelope). */
    private fun api(method: String, path: String, body: String? = null): Any {
        // path is relative to AppStart.stubUrl, for example "address?page=1&limit=50".
        val c = URL(AppStart.stubUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        // The token is read afresh each call, so it matches the session signedIn stored.
        c.setRequestProperty("Authorization", "Bearer " + runBlocking { DataStoreManager(ctx).token.first() })
        // Only write calls carry a JSON body; doOutput switches the connection to sending one.
        if (body != null) { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.use { it.write(body.toByteArray()) } }
        // getInputStream throws for an error status, so a failed call fails the test here; data is
        // a JSONObject or a String depending on the endpoint.
        return JSONObject(c.inputStream.bufferedReader().readText()).get("data")
    }

    /**
     * Creates one address on the server and returns the id it was given.
     */
    private fun addAddress(name: String, lat: Double, lng: Double, type: String = "simple") =
        (api("POST", "address", """{"name":"$name","location":{"latitude":$lat,"longitude":$lng},"type":"$type"}""") as JSONObject).getString("_id")

    /**
     * The first page of up to 50: its "data" object holds "total" and the "data" rows, and a saved
     * home is returned apart as "home".
     */
    private fun addresses() = api("GET", "address?page=1&limit=50") as JSONObject

    /**
     * n becomes a four-digit suffix: 2 gives "+998916000002"; the screen is opened once signed in.
     */
    private fun signedIn(n: Int, to: Direction) = AppStart().signedIn("+99891600%04d".format(n)).also { it.activity.navigate(to, null) }

    /** The list of screen [T] once it has rows. */
    private inline fun <reified T : Fragment> AppStart.list(): RecyclerView {
        // Waits for screen T, then for its list to have at least one row.
        waitUntil(what = T::class.java.simpleName) { shown is T }
        return find<RecyclerView>(extra_R.id.recycler, "the list").also { l -> waitUntil(what = "rows") { l.adapter!!.itemCount > 0 } }
    }

    /** Scrolls row [n] of [list] into view and returns it once laid out. */
    private fun AppStart.row(list: RecyclerView, n: Int): View {
        // Scrolling makes the list lay the row out; findViewHolderForAdapterPosition returns null
        // for a row not laid out.
        list.scrollToPosition(n)
        waitUntil(what = "row $n") { list.findViewHolderForAdapterPosition(n) != null }
        return list.findViewHolderForAdapterPosition(n)!!.itemView
    }

    /**
     * Text of a TextView inside a row; the second form looks in the shown screen.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun AppStart.text(id: Int) = find<TextView>(id).text.toString()

    /** The address list (home, work, one saved address, add) and the form of the saved one. */
    private fun AppStart.openSaved() {
        // Four rows means home, work, the single saved address at index 2, and the add row.
        val list = list<AddressesListScreen>()
        waitUntil(what = "four rows") { list.adapter!!.itemCount == 4 }
        tap(row(list, 2))
        waitUntil(what = "the address form") { shown is AddAddressScreen }
    }

    @Test
    fun addressListShowsHomeWorkSavedAndTheAddRowOverTwoPages() {
        val app = AppStart().signedIn("+998916000001")
        // A home first, then 51 plain addresses, one more than a page.
        addAddress("My home", 41.3111, 69.2797, "home")
        repeat(51) { addAddress("Place $it", 41.30 + it * 0.0001, 69.30) }
        app.activity.navigate(Direction.MyAddresses, null)
        val list = app.list<AddressesListScreen>()
        // Page 1 holds home, work and 50 saved; page 2 the 51st; the add row comes after the last page.
        app.waitUntil(what = "both pages and the add row") { list.adapter!!.itemCount == 54 }
        // The home row's title is the fixed label, not the name sent; the subtitle is the place at
        // its coordinates.
        app.row(list, 0).let { assertEquals("Home" to "Amir Temur Square", it.text(extra_R.id.title) to it.text(extra_R.id.subtitle)) }
        // No work address is saved: the row invites adding one and hides its subtitle.
        app.row(list, 1).let { assertEquals(ctx.getString(core_R.string.add_address_work), it.text(extra_R.id.title)); assertEquals(View.GONE, it.findViewById<View>(extra_R.id.subtitle)!!.visibility) }
        // Newest first: the 51 saved addresses fill rows 2 to 52, so Place 50 is at 2 and Place 0
        // at 52, and 2 + 51 + 1 gives 54 rows.
        assertEquals("Place 50", app.row(list, 2).text(extra_R.id.title))
        assertEquals("Place 0", app.row(list, 52).text(extra_R.id.title))
        assertEquals(ctx.getString(core_R.string.add), app.row(list, 53).text(extra_R.id.title))
        app.close()
    }

    /** A reload while a later page is shown (as on reconnecting) brings the earlier pages, home and work, back above it. */
    @Test
    fun addressListReloadedOnAPageLaterThanTheFirstKeepsHomeAndWork() {
        val app = AppStart().signedIn("+998916000009")
        // 120 saved addresses, so more pages than the first are needed.
        repeat(120) { addAddress("Place $it", 41.30 + it * 0.0001, 69.30) }
        app.activity.navigate(Direction.MyAddresses, null)
        val list = app.list<AddressesListScreen>()
        // Page 1 gives home, work and 50 rows, 52 in all; more than 100 means the second page is
        // in.
        app.waitUntil(what = "two pages") { list.adapter!!.itemCount > 100 }
        // Rows 2 to 51 hold Places 119 to 70, so row 82 holds Place 119 - 80 = 39.
        assertEquals("Place 39", app.row(list, 82).text(extra_R.id.title))
        var reloaded = false
        // A refresh removes the old rows, and this observer notes that it happened.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { reloaded = true }
        })
        (list.adapter as PagingDataAdapter<*, *>).refresh()
        app.waitUntil(what = "the reload") { reloaded }
        // Each poll scrolls back to the top, so the first rows are laid out and the work row can
        // be read.
        app.waitUntil(what = "work on the second row again") {
            list.scrollToPosition(0)
            list.findViewHolderForAdapterPosition(1)?.itemView?.text(extra_R.id.title) == ctx.getString(core_R.string.add_address_work)
        }
        app.close()
    }

    @Test
    fun addPicksAPointOnTheMapAndSavesWithANameButNotWithoutOne() {
        // No saved addresses: home, work and the add row only.
        val app = signedIn(2, Direction.MyAddresses)
        val list = app.list<AddressesListScreen>()
        app.waitUntil(what = "home, work and add") { list.adapter!!.itemCount == 3 }
        // Row 2 is the add row when nothing is saved.
        app.tap(app.row(list, 2))
        app.waitUntil(what = "the map picker") { app.shown is SelectAddressScreen }
        // The user drags the map to Chorsu Bazaar and lets go: the address comes from the server's reverse lookup.
        val map = app.find<MapView>(extra_R.id.map)
        // The map is centred on the chosen point before the touch.
        map.controller.setCenter(GeoPoint(41.3265, 69.2342))
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            map.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), it, 10f, 10f, 0))
        }
        // The pin's label shows the name the server returns for the map centre.
        app.waitUntil(what = "the address under the pin") { app.text(extra_R.id.name_tv) == "Chorsu Bazaar" }
        app.tap(app.find(extra_R.id.ready_btn))
        app.waitUntil(what = "the form") { app.shown is AddAddressScreen }
        // The form opens with the picked address filled in.
        assertEquals("Chorsu Bazaar", app.text(extra_R.id.address_input))
        // A blank name is not sent.
        app.tap(app.find(extra_R.id.add_btn))
        // Nothing is expected to change, so the test waits a fixed time: ten rounds of 100 ms of
        // looper time and 50 ms of real time, long enough for a request to be sent if one were.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertTrue(app.shown is AddAddressScreen)
        // The server still holds no saved address.
        assertEquals(0, addresses().getJSONObject("data").getInt("total"))
        app.find<EditText>(extra_R.id.name_input).setText("Gym")
        app.find<EditText>(extra_R.id.instructions_input).setText("Gate 2")
        app.tap(app.find(extra_R.id.add_btn))
        app.waitUntil(what = "back on the list") { app.shown is AddressesListScreen }
        val saved = addresses().getJSONObject("data").getJSONArray("data").getJSONObject(0)
        // The name and instructions typed are stored as sent.
        assertEquals("Gym/Gate 2", "${saved.getString("name")}/${saved.getString("instruction")}")
        // Latitude within 1e-4 of the map centre.
        assertEquals(41.3265, saved.getJSONObject("location").getDouble("latitude"), 1e-4)
        val rows = app.list<AddressesListScreen>()
        app.waitUntil(what = "the new row") { rows.adapter!!.itemCount == 4 }
        // The new address takes row 2, with the picked place as its subtitle.
        app.row(rows, 2).let { assertEquals("Gym" to "Chorsu Bazaar", it.text(extra_R.id.title) to it.text(extra_R.id.subtitle)) }
        app.close()
    }

    @Test
    fun homeBySearchThenEditingKeepsItsIdAndOneHome() {
        val app = signedIn(3, Direction.MyAddresses)
        val list = app.list<AddressesListScreen>()
        app.waitUntil(what = "home, work and add") { list.adapter!!.itemCount == 3 }
        // Row 0 is the home row; with no home saved, tapping it opens the map picker.
        app.tap(app.row(list, 0))
        app.waitUntil(what = "the map picker") { app.shown is SelectAddressScreen }
        val picker = app.shown!!
        // The search dialog is added to the picker's child fragments under its tag.
        app.tap(app.find(extra_R.id.btn_search))
        lateinit var dialog: SearchAddressByTextDialog
        // Polls until the dialog has a view and keeps it in dialog.
        app.waitUntil(what = "the search dialog") {
            (picker.childFragmentManager.findFragmentByTag(SearchAddressByTextDialog.TAG) as? SearchAddressByTextDialog)?.takeIf { it.view != null }?.also { dialog = it } != null
        }
        // Before anything is typed, the list's state is a success with nothing in it.
        assertTrue(runBlocking { withTimeout(3000) { dialog.viewModel.listByText.first() } } is UIState.Success)
        dialog.requireView().findViewById<EditText>(extra_R.id.et_location)!!.setText("chorsu")
        val results = dialog.requireView().findViewById<RecyclerView>(extra_R.id.recycler)!!
        // One result, laid out so it can be read and tapped.
        app.waitUntil(what = "results from the server") { results.adapter!!.itemCount == 1 && results.findViewHolderForAdapterPosition(0) != null }
        val result = results.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Chorsu Bazaar", result.text(extra_R.id.title_tv))
        app.tap(result)
        app.waitUntil(what = "the form") { app.shown is AddAddressScreen }
        // Picking a result for the home row opens the form named Home with that address.
        assertEquals("Home" to "Chorsu Bazaar", app.text(extra_R.id.name_input) to app.text(extra_R.id.address_input))
        app.tap(app.find(extra_R.id.add_btn))
        app.waitUntil(what = "back on the list") { app.shown is AddressesListScreen }
        // The saved home's server id, compared after the edit.
        val id = addresses().getJSONObject("home").getString("_id")
        // The list shows the saved home; editing it keeps its id and the server still holds one home.
        val rows = app.list<AddressesListScreen>()
        app.waitUntil(what = "the saved home") { rows.findViewHolderForAdapterPosition(0)?.itemView?.text(extra_R.id.subtitle) == "Chorsu Bazaar" }
        app.tap(app.row(rows, 0))
        app.waitUntil(what = "the address form") { app.shown is AddAddressScreen }
        app.find<EditText>(extra_R.id.name_input).setText("Parents")
        app.tap(app.find(extra_R.id.add_btn))
        app.waitUntil(what = "back on the list") { app.shown is AddressesListScreen }
        val home = addresses().getJSONObject("home")
        // Renaming keeps the same id; the home is updated, not added.
        assertEquals("$id Parents", home.getString("_id") + " " + home.getString("name"))
        // The home is not counted among the saved addresses, so the total stays 0.
        assertEquals(0, addresses().getJSONObject("data").getInt("total"))
        app.close()
    }

    @Test
    fun deleteRemovesTheAddressFromTheList() {
        val app = AppStart().signedIn("+998916000004")
        addAddress("Office", 41.3114, 69.2716)
        app.activity.navigate(Direction.MyAddresses, null)
        app.openSaved()
        app.find<View>(extra_R.id.delete_btn).performClick()
        app.waitUntil(what = "back on the list") { app.shown is AddressesListScreen }
        val list = app.list<AddressesListScreen>()
        // Back to home, work and the add row.
        app.waitUntil(what = "the row gone") { list.adapter!!.itemCount == 3 }
        // The server no longer holds it.
        assertEquals(0, addresses().getJSONObject("data").getInt("total"))
        app.close()
    }

    @Test
    fun deletingAnAddressGoneFromTheServerShowsTheErrorAndKeepsTheForm() {
        val app = AppStart().signedIn("+998916000008")
        val id = addAddress("Old flat", 41.3389, 69.2847)
        app.activity.navigate(Direction.MyAddresses, null)
        app.openSaved()
        api("DELETE", "address/$id") // removed meanwhile on another device
        app.find<View>(extra_R.id.delete_btn).performClick()
        // Any toast counts as the error shown.
        app.waitUntil(what = "the error toast") { ShadowToast.getTextOfLatestToast() != null }
        // The form stays open after the failed delete.
        assertTrue(app.shown is AddAddressScreen)
        app.close()
    }

    @Test
    fun useAsDestinationOpensTheMapWithThatPoint() {
        val app = AppStart().signedIn("+998916000005")
        addAddress("Airport", 41.2579, 69.2812)
        app.activity.navigate(Direction.MyAddresses, null)
        app.openSaved()
        app.tap(app.find(extra_R.id.set_destination_btn))
        // Waits for the map screen with exactly one destination.
        app.waitUntil(what = "the map with a destination") {
            (app.shown as? MainScreen)?.viewModel?.destinationLocations?.value?.size == 1
        }
        val point = (app.shown as MainScreen).viewModel.destinationLocations.value.single()
        // The destination is the saved address's coordinates.
        assertEquals(41.2579 to 69.2812, point.latitude to point.longitude)
        app.close()
    }

    /** An order created as the app sends it (POST order/create); returns its id. */
    private fun order(vararg stops: Pair<Double, Double>, features: List<String>? = null) =
        api("POST", "order/create", Json.encodeToString(RequestOrderCreate.serializer(), RequestOrderCreate(
            "t-economy", listOf("t-economy"), NetworkLocation(41.3111, 69.2797), stops.map { NetworkLocation(it.first, it.second) },
            false, false, null, null, null, features, false
        ))) as String

    @Test
    fun orderHistoryListsFinishedAndCancelledOrdersAndOpensTheDetails() {
        val app = AppStart().signedIn("+998916000006")
        // Two stops and one extra feature, so the details show three places and the feature.
        val done = order(41.3265 to 69.2342, 41.2579 to 69.2812, features = listOf("f-child-seat"))
        // Drives the order to its end on the server: reach is posted once per stop, then finish.
        listOf("accept", "arrive", "start", "reach", "reach", "finish").forEach { AppStart.stub("POST", "stub/orders/$done/$it", "{}") }
        val cancelled = order(41.3114 to 69.2716)
        // Cancelled straight away through the app's cancel endpoint.
        api("POST", "order/cancel", """{"orderId":"$cancelled"}""")
        order(41.3155 to 69.2486) // still searching: not history
        app.activity.navigate(Direction.OrderHistory, null)
        val list = app.list<OrderHistoryScreen>()
        // Two rows: the order still searching is left out.
        app.waitUntil(what = "two orders") { list.adapter!!.itemCount == 2 }
        // The newest order comes first; the second location shows the last stop's place name.
        app.row(list, 0).let { assertEquals(ctx.getString(core_R.string.cancelled) to "Independence Square", it.text(extra_R.id.tv_order_state) to it.text(extra_R.id.tv_second_location)) }
        val row = app.row(list, 1)
        // The finished order shows its last stop, the airport.
        assertEquals(ctx.getString(core_R.string.completed_order_state) to "Tashkent International Airport", row.text(extra_R.id.tv_order_state) to row.text(extra_R.id.tv_second_location))
        app.tap(row)
        app.waitUntil(what = "the details") { app.shown is OrderHistoryDetailsScreen }
        assertEquals(ctx.getString(core_R.string.completed_order_state), app.text(extra_R.id.tv_order_state))
        // The details repeat the date and price the list row showed.
        assertEquals(row.text(extra_R.id.tv_order_date) to row.text(extra_R.id.tv_price), app.text(extra_R.id.tv_order_date) to app.text(extra_R.id.tv_price))
        assertEquals(ctx.getString(core_R.string.cash), app.text(extra_R.id.tv_payment_type))
        val stops = app.find<RecyclerView>(extra_R.id.rv_destinations)
        // The pickup and both stops, in order.
        assertEquals(listOf("Amir Temur Square", "Chorsu Bazaar", "Tashkent International Airport"), (0..2).map { app.row(stops, it).text(extra_R.id.tv_name) })
        val features = app.find<RecyclerView>(extra_R.id.rv_order_features)
        // Feature rows are TextViews themselves.
        assertEquals("Child seat", (app.row(features, 0) as TextView).text.toString())
        // Leaving the app writes the screen's state, this order and its features with it, into a parcel.
        Parcel.obtain().writeBundle(Bundle().also { app.controller.saveInstanceState(it) })
        app.close()
    }

    @Test
    fun orderHistoryPagesAndTheDateFilterShowsOneDay() {
        val app = AppStart().signedIn("+998916000007")
        // 21 orders, each created and cancelled at once, so all land in history.
        repeat(21) { api("POST", "order/cancel", """{"orderId":"${order(41.3265 to 69.2342)}"}""") }
        app.activity.navigate(Direction.OrderHistory, null)
        val list = app.list<OrderHistoryScreen>()
        // All 21 rows only once the second page has loaded.
        app.waitUntil(what = "two pages") { list.adapter!!.itemCount == 21 }
        // Opens the date filter, sets a day counted back from today on the device calendar, and
        // confirms; Calendar months are zero-based like DatePicker's, so they pass unchanged.
        fun pick(daysAgo: Int) {
            app.tap(app.find(extra_R.id.btn_filter_date))
            app.waitUntil(what = "the date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog && ShadowDialog.getLatestDialog().isShowing }
            val d = ShadowDialog.getLatestDialog() as DatePickerDialog
            val day = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -daysAgo) }
            d.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH))
            d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        pick(1)
        // Yesterday has no orders: the list is empty and the empty-state text shows.
        app.waitUntil(what = "no orders yesterday") { list.adapter!!.itemCount == 0 && app.text(extra_R.id.no_data_tv).isNotEmpty() }
        pick(0)
        // Today brings all 21 orders back.
        app.waitUntil(what = "today's orders") { list.adapter!!.itemCount == 21 }
        app.close()
    }
}
