/*
 * Exercises a signed-in user's map screen and order options against the server. It covers the
 * address under the pin, saved places, the device location, nearby cars, destinations and stops
 * with the route drawn, tariff prices and their re-pricing by options, the balance, payment, and
 * the messages for refused routes. Helpers read the screen (map, address field, child fragments,
 * route, tab prices) and act on it (drag the map, search and pick a row, open the order options).
 * Many tests go onMap, toTheSquare, then whereTo, and check both the view model and the views by
 * waiting on them.
 */
package uz.unical.umid.order

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.utils.ktx.isErrorToastShown
import uz.unical.umid.extra.ui.payment_method.PaymentTypesScreen
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.navigation.Direction
import uz.unical.umid.start.AppStart
import uz.unical.umid.start.asUser
import java.util.Locale
import kotlin.math.abs
import uz.unical.umid.core.R as core_R
import uz.unical.umid.main.R as main_R

@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    /**
     * The map screen opens after a real login. The location is left ungranted: the code's own path
     * then asks for the fine-location permission.
     */
    @Test
    fun mapScreenOpensAfterALoginAndAsksForLocation() {
        // No network or location is set up; the map screen must be the destination right after
        // signing in.
        val app = AppStart().signedIn("+998901700001")
        assertEquals(main_R.id.mainScreen, app.destination)
        // Polls until the last permission request includes fine location.
        app.waitUntil(what = "the location permission request") {
            shadowOf(app.activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.ACCESS_FINE_LOCATION) == true
        }
        app.close()
    }

    /**
     * Throws a ClassCastException when any other screen is shown.
     */
    private val AppStart.main get() = shown as MainScreen
    /**
     * binding!! throws once the map screen's view is gone, so read it only while that screen is
     * shown.
     */
    private val AppStart.map: MapView get() = main.binding!!.mapLayout.map
    private val AppStart.address get() = main.binding!!.mapLayout.yourAddressInput.text.toString()
    /**
     * Null until the tagged fragment exists under parent and has its view, so waits can poll it.
     * parent defaults to the map screen.
     */
    private fun AppStart.child(tag: String, parent: Fragment = main) = parent.childFragmentManager.findFragmentByTag(tag)?.takeIf { it.view != null }
    /**
     * Throws when the fragment has no view or the id is not in it.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!
    /**
     * The condition is never true, so the wait runs its full time and its failure is swallowed.
     * The result is a fixed pause of the given seconds.
     */
    private fun AppStart.pause(seconds: Long) = runCatching { waitUntil(seconds) { false } }
    /** errorToast drops every error toast for 3 s (real time) after one is shown. */
    private fun AppStart.errorToastsAgain() = waitUntil(what = "the error-toast guard") { !isErrorToastShown }

    /**
     * Signed in, with the network reported as the system does on a device (the host never calls the
     * default-network callback by itself), and the map at the draft order's source, where the code
     * starts (the view model's fallback 42.527373, 69.770331 on a first run: the location is not
     * granted).
     */
    private fun onMap(phone: String): AppStart {
        val app = AppStart().signedIn(phone)
        app.toMap()
        return app
    }

    /** Online, and the map at the draft order's source with the first sheet shown. */
    private fun AppStart.toMap() {
        val app = this
        // Waits for the app to register a default-network callback, then reports a network as
        // available to each one registered.
        val network = shadowOf(app.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        app.waitUntil(what = "the network callback") { network.networkCallbacks.isNotEmpty() }
        network.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Up to 20 s. Only the latitude is compared, within 0.01° (about 1.1 km), and the first
        // sheet must be shown as well.
        app.waitUntil(20, "the map at the draft's source") {
            val source = app.main.viewModel.activeOrder.value?.sourceLocation
            source != null && abs(app.map.mapCenter.latitude - source.latitude) < 0.01 && app.child("SelectAddressScreen") != null
        }
    }

    /** A drag as osmdroid reports it to the code's touch overlay: finger down, the centre moves, finger up. */
    private fun AppStart.drag(lat: Double, lng: Double) {
        // A first launch opens the map zoomed out over the region: the user zooms in to the streets first.
        map.controller.setZoom(16.0)
        // Both events are at the same pixel, and the up event is stamped 100 ms after the down.
        // The centre moves only through setCenter between them.
        val t = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        map.controller.setCenter(GeoPoint(lat, lng))
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100f, 100f, 0))
    }

    /** The pin dragged to the service area's square, once its address is under the pin. */
    private fun AppStart.toTheSquare() {
        drag(41.3111, 69.2797)
        // The drag is done once the address field shows the server's name for the point.
        waitUntil(what = "the source") { address == "Amir Temur Square" }
    }

    /** Picks the first row of a search list after [query] is typed into [field]. */
    private fun AppStart.pick(dialog: Fragment, field: Int, query: String, expected: String) {
        // Typing starts the search. The wait needs the first row's title to be the expected one,
        // so a different first result times out instead of being picked.
        dialog.v<EditText>(field).setText(query)
        val rows = dialog.v<RecyclerView>(main_R.id.recycler)
        waitUntil(what = "\"$expected\" found") { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(main_R.id.title_tv)?.text?.toString() == expected }
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
    }

    /** "Where to" on the first sheet → the search dialog → [query] → the order options. */
    private fun AppStart.whereTo(query: String, expected: String): Fragment {
        // Opens the search from the first sheet, picks the destination in its "to" field, and
        // returns the order-options sheet that opens next.
        val first = child("SelectAddressScreen")!!
        tap(first.v(main_R.id.where_going))
        waitUntil(what = "the search dialog") { child("SearchAddressDialog", first) != null }
        pick(child("SearchAddressDialog", first)!!, main_R.id.et_to, query, expected)
        waitUntil(what = "the order options") { child("OrderOptionsScreen") != null }
        return child("OrderOptionsScreen")!!
    }

    /**
     * The polyline with the most points is taken as the route, so shorter lines on the map don't
     * count; null when no polyline is drawn.
     */
    private val AppStart.route get() = map.overlays.filterIsInstance<Polyline>().maxByOrNull { it.actualPoints.size }?.actualPoints
    /**
     * Both coordinates must be within 1e-4 degrees; a null point never matches.
     */
    private fun near(p: GeoPoint?, lat: Double, lng: Double) = p != null && abs(p.latitude - lat) < 1e-4 && abs(p.longitude - lng) < 1e-4
    /**
     * Throws until every tab has its custom view with a price field.
     */
    private fun TabLayout.prices() = (0 until tabCount).map { getTabAt(it)!!.customView!!.findViewById<TextView>(main_R.id.price_tv)!!.text.toString() }

    @Test
    fun theAddressUnderThePinComesFromTheServerAndFollowsTheMap() {
        val app = onMap("+998917000100")
        // Each drag must be followed by its own name, so the address tracks the map and not just
        // the first point.
        app.drag(41.2926, 69.287)
        app.waitUntil(what = "the station's name") { app.address == "Tashkent Railway Station" }
        app.drag(41.3265, 69.2342)
        app.waitUntil(what = "the bazaar's name") { app.address == "Chorsu Bazaar" }
        // The view model's source follows the last drag to within 1e-4.
        assertEquals(41.3265, app.main.viewModel.sourceLocation.value.latitude, 1e-4)
        app.close()
    }

    @Test
    fun theFirstSheetsHistoryShowsASavedPlace() {
        // A user with a saved place opens the app again.
        AppStart().signedIn("+998917000107").close()
        // The first run above created the user. The saved place is posted as that user before the
        // app starts again with firstRun false.
        asUser("POST", "address", """{"name":"Gym","location":{"latitude":41.3265,"longitude":69.2342}}""")
        val app = AppStart(firstRun = false)
        // Waits up to 30 s for the map on this second start, then goes online and back to the
        // draft's source.
        app.waitUntil(30, "the map") { app.destination == main_R.id.mainScreen }
        app.toMap()
        val rows = app.child("SelectAddressScreen")!!.v<RecyclerView>(main_R.id.recycler)
        // The saved place must be the first history row.
        app.waitUntil(what = "the saved place") { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(main_R.id.title_tv)?.text?.toString() == "Gym" }
        app.close()
    }

    @Test
    fun myLocationMovesTheMapToTheLocationTheDeviceHolds() {
        val app = onMap("+998917000108")
        // Granted now, with a fix the device holds: "my location" on the first sheet takes the map there.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The fix is stamped now and is set only after the map is open, so it is the button, not
        // the start, that moves the map there.
        shadowOf(app.activity.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.3265; longitude = 69.2342; time = System.currentTimeMillis() })
        app.tap(app.child("SelectAddressScreen")!!.v(main_R.id.request_location_btn))
        // mapCenter is copied into a GeoPoint for near.
        app.waitUntil(what = "the map at the device's location") { near(app.map.mapCenter.let { GeoPoint(it.latitude, it.longitude) }, 41.3265, 69.2342) }
        app.close()
    }

    @Test
    fun nearbyCarsAreDrawnAndFollowTheServerAsTheCodePolls() {
        val app = onMap("+998917000101")
        // Cars are counted as the map's Marker overlays.
        fun cars() = app.map.overlays.count { it is Marker }
        // The fallback point lies outside the service area: no cars there.
        app.drag(42.527373, 69.770331)
        // Outside the area, the address starts with the point's own latitude.
        app.waitUntil(what = "the point outside") { app.address.startsWith("42.527") }
        // 5 s gives the polls time to add any car before zero is asserted.
        app.pause(5)
        assertEquals(0, cars())
        app.drag(41.3111, 69.2797)
        app.waitUntil(what = "the cars near the square") { cars() > 0 }
        app.pause(5)
        // The count after a 5 s pause is the baseline for one car leaving and coming back.
        val near = cars()
        // A driver drives off (the stand-in's dispatch side): the next 4 s poll drops its car; back, it is drawn again.
        AppStart.stub("POST", "stub/drivers/d-6/location", """{"latitude": 41.6, "longitude": 69.9}""")
        // Moving driver d-6 far off must lower the count by exactly one.
        app.waitUntil(what = "a car gone") { cars() == near - 1 }
        AppStart.stub("POST", "stub/drivers/d-6/location", """{"latitude": 41.2991, "longitude": 69.2877}""")
        app.waitUntil(what = "the car back") { cars() == near }
        app.close()
    }

    @Test
    fun whereToSetsTheDestinationAndStopsRedrawTheRoute() {
        val app = onMap("+998917000102")
        app.toTheSquare()
        val options = app.whereTo("Chorsu", "Chorsu Bazaar")
        val vm = app.main.viewModel
        // Picking a destination moves the order to its options.
        assertEquals(OrderState.ORDER_OPTIONS, vm.activeOrderState.value)
        assertEquals(listOf("Chorsu Bazaar"), vm.destinationLocations.value.map { it.address })
        // The route must run from the square to the bazaar.
        app.waitUntil(what = "the route to the bazaar") { near(app.route?.last(), 41.3265, 69.2342) && near(app.route?.first(), 41.3111, 69.2797) }
        // A stop added with "+" goes after the last one; the route goes on to it.
        app.tap(options.v(main_R.id.plus_img))
        // The stop search opens inside the options sheet.
        app.waitUntil(what = "the stop search") { app.child("SearchSingleAddressDialog", options) != null }
        app.pick(app.child("SearchSingleAddressDialog", options)!!, main_R.id.et_location, "Tower", "Tashkent TV Tower")
        // The new stop is added after the bazaar.
        app.waitUntil(what = "two stops") { vm.destinationLocations.value.map { it.address } == listOf("Chorsu Bazaar", "Tashkent TV Tower") }
        app.waitUntil(what = "the route to the tower") { near(app.route?.last(), 41.3456, 69.2856) }
        // Two stops open the list; its cross removes the first, and the route goes straight to the tower.
        app.tap(options.v(main_R.id.second_location_tv))
        app.waitUntil(what = "the stop list") { app.child("DestinationListDialog", options) != null }
        val rows = app.child("DestinationListDialog", options)!!.v<RecyclerView>(main_R.id.recycler)
        // Waits for both rows, then taps the cross on row 0, the bazaar.
        app.waitUntil(what = "stop rows") { rows.findViewHolderForAdapterPosition(1) != null }
        app.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(main_R.id.close_img)!!)
        app.waitUntil(what = "one stop") { vm.destinationLocations.value.map { it.address } == listOf("Tashkent TV Tower") }
        // No route point may lie within 1e-4 of the bazaar, and the route must still end at the
        // tower.
        app.waitUntil(what = "the route without the bazaar") { app.route?.none { near(it, 41.3265, 69.2342) } == true && near(app.route?.last(), 41.3456, 69.2856) }
        app.close()
    }

    @Test
    fun tariffsArePricedByTheServerAndTheCheapestIsSelected() {
        val app = onMap("+998917000103")
        app.toTheSquare()
        val tabs = app.whereTo("Chorsu", "Chorsu Bazaar").v<TabLayout>(main_R.id.tab_layout)
        // Waits for three tabs with every price filled in. The expected prices below use comma
        // thousands separators.
        app.waitUntil(what = "three priced tabs") { tabs.tabCount == 3 && tabs.prices().none { it.isBlank() } }
        // 3.9 km: 8000 + 1500 × 1.9, 12000 + 2000 × 1.9, 20000 + 3000 × 0.9, rounded to 100
        assertEquals(listOf("11,300", "16,300", "23,500"), tabs.prices())
        // The cheapest tariff is set in the draft. After a 2 s pause the first tab must still be
        // selected, so nothing moves the selection later.
        app.waitUntil(what = "the cheapest chosen") { app.main.viewModel.activeOrder.value?.tariffId == "t-economy" }
        app.pause(2)
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals("t-economy", app.main.viewModel.selectedTariffState.value?.id)
        app.close()
    }

    @Test
    fun aRouteTheServerRefusesShowsTheCodesMessage() {
        val app = onMap("+998917000104")
        // Too short: the destination is the pickup itself (22005).
        app.toTheSquare()
        app.whereTo("Amir", "Amir Temur Square")
        // The latest toast is compared with the app's string for a trip too short to order.
        app.waitUntil(what = "the distance message") { ShadowToast.getTextOfLatestToast() == app.activity.getString(core_R.string.not_enough_distance_to_order) }
        // Outside the area (24000): the code retries once, then says so.
        app.tap(app.child("OrderOptionsScreen")!!.v(main_R.id.back_btn))
        app.waitUntil(what = "the first sheet") { app.child("SelectAddressScreen") != null }
        app.drag(42.5274, 69.7703)
        // A latitude above 42 means the draft source is now the point outside the area.
        app.waitUntil(what = "a source outside") { app.main.viewModel.sourceLocation.value.latitude > 42 }
        // Waits out the 3 s error-toast guard started by the first message, which would otherwise
        // drop the next one.
        app.errorToastsAgain()
        app.whereTo("Chorsu", "Chorsu Bazaar")
        // Up to 20 s, which leaves room for the retry before the message.
        app.waitUntil(20, "the area message") { ShadowToast.getTextOfLatestToast() == app.activity.getString(core_R.string.we_dont_work_here) }
        app.close()
    }

    @Test
    fun optionsRepriceAndCarryTheCommentTheOtherPersonAndThePayment() {
        val app = onMap("+998917000105")
        app.toTheSquare()
        val options = app.whereTo("Chorsu", "Chorsu Bazaar")
        val vm = app.main.viewModel
        val tabs = options.v<TabLayout>(main_R.id.tab_layout)
        // 11,300 is the first price for this trip, the base for the re-price below.
        app.waitUntil(what = "prices") { tabs.tabCount == 3 && tabs.prices()[0] == "11,300" }
        // A feature (child seat, 5000) re-prices every tariff through the server.
        val features = options.v<RecyclerView>(main_R.id.rv_features)
        app.waitUntil(what = "the features") { features.findViewHolderForAdapterPosition(0) != null }
        features.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SwitchCompat>(main_R.id.feature_switch)!!.performClick()
        // Every tariff rises by the seat's 5000: 11,300 → 16,300, 16,300 → 21,300, 23,500 →
        // 28,500.
        app.waitUntil(what = "new prices") { tabs.prices() == listOf("16,300", "21,300", "28,500") }
        // The comment for the driver, trimmed.
        app.tap(options.v(main_R.id.cv_comment))
        app.waitUntil(what = "the comment dialog") { app.child("DriverInstructionDialog", options) != null }
        app.child("DriverInstructionDialog", options)!!.apply {
            v<EditText>(main_R.id.instruction_edt).setText("  Near the gate  ")
            app.tap(v(main_R.id.done_btn))
        }
        // The spaces around the comment are gone in both the view model and the draft.
        app.waitUntil(what = "the comment") { vm.commentState.value == "Near the gate" && vm.activeOrder.value?.comment == "Near the gate" }
        // For someone else: the phone must have 12 characters, the name 3.
        app.tap(options.v(main_R.id.cv_order_for_someone))
        app.waitUntil(what = "the someone dialog") { app.child("OrderSomeoneDialog", options) != null }
        val someone = app.child("OrderSomeoneDialog", options)!!
        // Two characters, one short of the name's minimum of 3.
        someone.v<EditText>(main_R.id.name_edt).setText("Bo")
        someone.v<EditText>(main_R.id.number_edt).setText("+998 90 123 45 67")
        // Spaces are dropped as the number is stored: "+998901234567" has 13 characters, so
        // confirming is refused with the phone message.
        app.waitUntil(what = "the number stored") { vm.activeOrder.value?.someonePhoneNumber == "+998901234567" }
        app.tap(someone.v(main_R.id.confirm_btn))
        app.waitUntil(what = "the phone message") { ShadowToast.getTextOfLatestToast() == "Invalid phone number" }
        someone.v<EditText>(main_R.id.number_edt).setText("998 90 123 45 67")
        // The draft in the database echoes each edit back into the state: wait for the last one.
        app.waitUntil(what = "the number stored") { vm.activeOrder.value?.someonePhoneNumber == "998901234567" }
        // The guard from the phone message must pass before the name's error toast can show.
        app.errorToastsAgain()
        app.tap(someone.v(main_R.id.confirm_btn))
        app.waitUntil(what = "the name message") { ShadowToast.getTextOfLatestToast() == app.activity.getString(core_R.string.error_min_length) }
        // A refused confirm leaves the order not set for someone else.
        assertTrue(!vm.orderForSomeoneState.value.orderForSomeone)
        someone.v<EditText>(main_R.id.name_edt).setText("Bobur")
        app.waitUntil(what = "the name stored") { vm.activeOrder.value?.someoneName == "Bobur" }
        app.tap(someone.v(main_R.id.confirm_btn))
        // The name shows on the options sheet, and the number stored earlier is kept.
        app.waitUntil(what = "the other person") { options.v<TextView>(main_R.id.tv_order_someone_info).text.toString() == "Bobur" && vm.activeOrder.value?.someonePhoneNumber == "998901234567" }
        // Payment: cash with no card; "add card" leads to the add-card screen.
        val addition = app.child("OrderAdditionScreen")!!
        app.tap(addition.v(main_R.id.money_img))
        app.waitUntil(what = "the payment dialog") { app.child("PaymentMethodDialog", addition) != null }
        // Cash is the payment type while the user has no card.
        assertEquals("cash", vm.paymentTypeState.value.paymentType)
        app.tap(app.child("PaymentMethodDialog", addition)!!.v(main_R.id.add_card_tv))
        app.waitUntil(what = "the add-card screen") { app.destination == uz.unical.umid.extra.R.id.addCardScreen }
        app.close()
    }

    @Test
    fun twoOptionsAtOnceKeepBothOnAndPriceBoth() {
        val app = onMap("+998917000106")
        app.drag(41.3389, 69.2847)
        app.waitUntil(what = "the source") { app.address == "Minor Mosque" }
        val options = app.whereTo("Magic", "Magic City")
        val tabs = options.v<TabLayout>(main_R.id.tab_layout)
        // 12,600 is the first price for this trip.
        app.waitUntil(what = "prices") { tabs.tabCount == 3 && tabs.prices()[0] == "12,600" }
        val features = options.v<RecyclerView>(main_R.id.rv_features)
        fun switch(row: Int) = features.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<SwitchCompat>(main_R.id.feature_switch)!!
        app.waitUntil(what = "the features") { features.findViewHolderForAdapterPosition(2) != null }
        // Pet (3000), then big luggage (4000): the second re-price keeps the first option.
        switch(1).performClick()
        // The pet adds 3000 to each tariff: 12,600 → 15,600.
        app.waitUntil(what = "the pet's prices") { tabs.prices() == listOf("15,600", "21,200", "29,300") }
        switch(2).performClick()
        // The luggage adds 4000 on top: 15,600 → 19,600, 21,200 → 25,200, 29,300 → 33,300. The pet
        // is still priced in.
        app.waitUntil(what = "both options' prices") { tabs.prices() == listOf("19,600", "25,200", "33,300") }
        // Row 0 stays off; the pet and the luggage both stay on.
        assertEquals(listOf(false, true, true), (0..2).map { switch(it).isChecked })
        app.close()
    }

    @Test
    fun useBalanceShowsWithABalanceAndRepricesTheTariffs() {
        val phone = "+998924000001"
        val app = onMap(phone)
        app.toTheSquare()
        var options = app.whereTo("Chorsu", "Chorsu Bazaar")
        var tabs = options.v<TabLayout>(main_R.id.tab_layout)
        app.waitUntil(what = "prices") { tabs.tabCount == 3 && tabs.prices()[0] == "11,300" }
        // With no balance yet, the switch is hidden.
        assertEquals(View.GONE, options.v<View>(main_R.id.switch_use_balance).visibility)
        app.tap(options.v(main_R.id.back_btn))
        app.waitUntil(what = "the first sheet") { app.child("SelectAddressScreen") != null }
        // A bonus of 10000; the map screen loads the balance each time it is shown, here back from Payment methods.
        AppStart.stub("POST", "stub/bonus", """{"phoneNumber":"$phone","amount":10000}""")
        // Going to payment methods and back makes the map screen load the balance again.
        app.activity.navigate(Direction.PaymentMethod, null)
        app.waitUntil(what = "payment methods") { app.shown is PaymentTypesScreen }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil(what = "the map again") { app.shown is MainScreen }
        // The map screen is shown anew, so it must go online and return to the draft's source
        // again.
        app.toMap()
        app.toTheSquare()
        options = app.whereTo("Chorsu", "Chorsu Bazaar")
        tabs = options.v(main_R.id.tab_layout)
        val switch = options.v<SwitchCompat>(main_R.id.switch_use_balance)
        app.waitUntil(what = "the switch and prices") { switch.visibility == View.VISIBLE && tabs.tabCount == 3 && tabs.prices().none { it.isBlank() } }
        val full = tabs.prices()
        // On: the tariffs come again with useBalance, each less what the balance pays (10,000).
        switch.performClick()
        // Each full price less 10,000, formatted with US grouping; for example "11,300" → 11300 −
        // 10000 = 1300 → "1,300".
        app.waitUntil(what = "prices less the balance") { tabs.prices() == full.map { "%,d".format(Locale.US, it.replace(",", "").toInt() - 10000) } }
        app.waitUntil(what = "the flag in the draft") { app.main.viewModel.activeOrder.value?.useBalance == true }
        // Turning the switch off again brings back the full prices.
        switch.performClick()
        app.waitUntil(what = "full prices again") { tabs.prices() == full }
        app.close()
    }

    @Test
    fun thePaymentDialogSwitchesTheOrderBetweenCashAndACard() {
        val phone = "+998924000002"
        val app = onMap(phone)
        // The card is added on the server after the map opens. Its _id is the card id the order
        // must carry.
        val card = AppStart.stub("POST", "stub/cards", """{"phoneNumber":"$phone","number":"8600123412345678","isMain":false}""").getString("_id")
        app.toTheSquare()
        app.whereTo("Chorsu", "Chorsu Bazaar")
        val vm = app.main.viewModel
        val addition = app.child("OrderAdditionScreen")!!
        val money = addition.v<ImageView>(main_R.id.money_img)
        // Checks the draft's payment type and card id, where a null card id counts as empty, and
        // that the icon was created from the given drawable.
        fun paid(type: String, cardId: String, icon: Int) = vm.activeOrder.value?.let { it.paymentType == type && it.cardId.orEmpty() == cardId } == true &&
            shadowOf(money.drawable).createdFromResId == icon
        // The single card is loaded, but cash stays chosen.
        app.waitUntil(what = "the card loaded, cash chosen") { vm.cardListState.value.size == 1 && paid("cash", "", core_R.drawable.ic_money_colored) }
        app.tap(money)
        app.waitUntil(what = "the payment dialog") { app.child("PaymentMethodDialog", addition) != null }
        val dialog = app.child("PaymentMethodDialog", addition)!!
        val rows = dialog.v<RecyclerView>(main_R.id.recycler)
        app.waitUntil(what = "the card row") { rows.findViewHolderForAdapterPosition(0) != null }
        // Row 0 is the card.
        app.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        app.waitUntil(what = "the card chosen") { paid("card", card, core_R.drawable.ic_card_colored) }
        app.tap(dialog.v(main_R.id.item_cash))
        app.waitUntil(what = "cash again") { paid("cash", "", core_R.drawable.ic_money_colored) }
        app.close()
    }

    @Test
    fun theSourceIsEditedThroughTheSearchAndTheDestinationPickedOnTheMap() {
        val app = onMap("+998924000003")
        app.toTheSquare()
        val options = app.whereTo("Chorsu", "Chorsu Bazaar")
        val vm = app.main.viewModel
        app.waitUntil(what = "the route from the square") { near(app.route?.first(), 41.3111, 69.2797) && near(app.route?.last(), 41.3265, 69.2342) }
        // The source field of the search dialog: the station picked, confirmed on the map, and the route starts there.
        app.tap(options.v(main_R.id.first_location_tv))
        app.waitUntil(what = "the source search") { app.child("SearchAddressDialog", options) != null }
        val search = app.child("SearchAddressDialog", options)!!
        // The source field opens filled with the current source.
        app.waitUntil(what = "the source in its field") { search.v<EditText>(main_R.id.et_from).text.toString() == "Amir Temur Square" }
        app.pick(search, main_R.id.et_from, "Railway", "Tashkent Railway Station")
        // Picking a source opens a map to confirm it, and the view model's source is already the
        // station.
        app.waitUntil(what = "the map to confirm") { app.child("SelectLocationScreen") != null && vm.sourceLocation.value.address == "Tashkent Railway Station" }
        val confirm = app.child("SelectLocationScreen")!!
        app.waitUntil(what = "the map at the station") { confirm.v<TextView>(main_R.id.name_tv).text.toString() == "Tashkent Railway Station" }
        app.tap(confirm.v(main_R.id.ready_btn))
        app.waitUntil(what = "the options again") { app.child("OrderOptionsScreen") != null }
        // The map settles the picked point to its pixel grid: the route starts at the order's source, now the station.
        app.waitUntil(what = "the station in the draft") { vm.activeOrder.value?.sourceLocation?.address == "Tashkent Railway Station" }
        val source = vm.activeOrder.value!!.sourceLocation
        // Only within 1e-3, looser than near's 1e-4, because the map settles the point. The route
        // is then checked against this stored source.
        assertEquals(41.2926, source.latitude, 1e-3)
        app.waitUntil(what = "the route from the station") { near(app.route?.first(), source.latitude, source.longitude) && near(app.route?.last(), 41.3265, 69.2342) }
        // "On the map" for the destination: the map's centre, once dragged, becomes the destination.
        val again = app.child("OrderOptionsScreen")!!
        app.tap(again.v(main_R.id.second_location_tv))
        app.waitUntil(what = "the destination search") { app.child("SearchAddressDialog", again) != null }
        // ib_map_to picks the destination on the map instead of by search.
        app.tap(app.child("SearchAddressDialog", again)!!.v(main_R.id.ib_map_to))
        app.waitUntil(what = "the map to pick on") { app.child("SelectLocationScreen") != null }
        app.drag(41.3456, 69.2856)
        val pickOn = app.child("SelectLocationScreen")!!
        app.waitUntil(what = "the tower's name") { pickOn.v<TextView>(main_R.id.name_tv).text.toString() == "Tashkent TV Tower" }
        // The centre is read before confirming; the destination and the end of the route must both
        // match it.
        val centre = app.map.mapCenter
        app.tap(pickOn.v(main_R.id.ready_btn))
        app.waitUntil(what = "the tower as destination") { vm.destinationLocations.value.map { it.address } == listOf("Tashkent TV Tower") && app.child("OrderOptionsScreen") != null }
        assertTrue(near(vm.destinationLocations.value[0].let { GeoPoint(it.latitude, it.longitude) }, centre.latitude, centre.longitude))
        app.waitUntil(what = "the route to the tower") { near(app.route?.first(), source.latitude, source.longitude) && near(app.route?.last(), centre.latitude, centre.longitude) }
        app.close()
    }
}
