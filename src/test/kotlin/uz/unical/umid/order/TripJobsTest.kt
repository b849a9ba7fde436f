package uz.unical.umid.order

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.unical.umid.core.utils.Config
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.main.ui.main.utils.map.OSMMapController
import uz.unical.umid.start.AppStart
import uz.unical.umid.start.end
import uz.unical.umid.start.finishOrder
import uz.unical.umid.start.main
import uz.unical.umid.start.orderButton
import uz.unical.umid.start.orderId
import uz.unical.umid.start.sheet
import uz.unical.umid.start.socketUp
import uz.unical.umid.start.v
import uz.unical.umid.main.R as main_R

@RunWith(RobolectricTestRunner::class)
class TripJobsTest {


    /** The car marker the map controller moves. */
    private val AppStart.car get() = (main.mapController as OSMMapController).cabArrivingMarker?.position
    private fun AppStart.carAt(lat: Double, lng: Double) = car.let { it != null && abs(it.latitude - lat) < 1e-4 && abs(it.longitude - lng) < 1e-4 }

    /** The driver's side takes order [id] to the trip: accepted, arrived, 7 min of waiting (3 free), started. */
    private fun AppStart.riding(id: String): Fragment {
        socketUp()
        AppStart.stub("POST", "stub/orders/$id/accept", "{}")
        sheet("ArrivingCarScreen")
        AppStart.stub("POST", "stub/orders/$id/arrive", "{}")
        AppStart.stub("POST", "stub/orders/$id/start", """{"seconds": 420}""")
        return sheet("InProgressScreen")
    }

    /** Finishes order [id] (the finished screen shows), so its driver is free for the tests after. */
    private fun AppStart.done(id: String) {
        finishOrder(id)
        sheet("FinishedScreen")
        end()
    }

    /** Types [query] into the one-address search shown on [parent] and picks the first place found. */
    private fun AppStart.searchStop(parent: Fragment, query: String) {
        waitUntil(what = "the stop search") { parent.childFragmentManager.findFragmentByTag("SearchSingleAddressDialog")?.view != null }
        val search = parent.childFragmentManager.findFragmentByTag("SearchSingleAddressDialog")!!
        search.v<EditText>(main_R.id.et_location).setText(query)
        val found = search.v<RecyclerView>(main_R.id.recycler)
        waitUntil(what = "\"$query\" found") { found.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(main_R.id.title_tv)?.text?.contains(query) == true }
        tap(found.findViewHolderForAdapterPosition(0)!!.itemView)
    }

    @Test
    fun theDriverOnTheWayMovesTheCarAndTheTimeLeft() {
        val app = AppStart().signedIn("+998923000001")
        app.tap(app.orderButton())
        val id = app.orderId()
        app.socketUp()
        AppStart.stub("POST", "stub/orders/$id/accept", "{}")
        val info = app.sheet("ArrivingCarScreen").v<TextView>(main_R.id.info_tv)
        // 2.1 km from the pickup at 30 km/h: 5 min; then 0.4 km: 1 min.
        AppStart.stub("POST", "stub/orders/$id/driver-location", """{"latitude": 41.33, "longitude": 69.2797, "bearing": 180}""")
        app.waitUntil(what = "the car 2 km off") { app.carAt(41.33, 69.2797) && info.text.toString() == "Arriving in 5 min" }
        AppStart.stub("POST", "stub/orders/$id/driver-location", """{"latitude": 41.315, "longitude": 69.2797, "bearing": 180}""")
        app.waitUntil(what = "the car nearly there") { app.carAt(41.315, 69.2797) && info.text.toString() == "Arriving in 1 min" }
        // Back at the first place: the car goes back there too.
        AppStart.stub("POST", "stub/orders/$id/driver-location", """{"latitude": 41.33, "longitude": 69.2797, "bearing": 180}""")
        app.waitUntil(what = "the car back 2 km off") { app.carAt(41.33, 69.2797) }
        app.done(id)
    }

    /** Orders to the bazaar with a stop after it (Tower), added with "+" on the options screen; returns the order's id. */
    private fun AppStart.orderWithAStop(): String {
        val button = orderButton()
        val options = sheet("OrderOptionsScreen")
        tap(options.v(main_R.id.plus_img))
        searchStop(options, "Tower")
        waitUntil(what = "two stops") { main.viewModel.destinationLocations.value.size == 2 }
        val settle = System.nanoTime() + 3_000_000_000
        waitUntil(30, "the tariffs for two stops") { System.nanoTime() > settle && (button.parent as View).isEnabled }
        tap(button)
        return orderId()
    }

    @Test
    fun eachStopReachedOnTheTripIsShownOnItsRow() {
        val app = AppStart().signedIn("+998923000002")
        val id = app.orderWithAStop()
        val rows = app.riding(id).v<RecyclerView>(main_R.id.recycler)
        fun dimmed() = (0..1).map { rows.findViewHolderForAdapterPosition(it)?.itemView?.alpha == 0.4f }
        app.waitUntil(what = "two rows") { rows.findViewHolderForAdapterPosition(1) != null && dimmed() == listOf(false, false) }
        AppStart.stub("POST", "stub/orders/$id/reach", "{}")
        app.waitUntil(what = "the first stop reached") { dimmed() == listOf(true, false) }
        AppStart.stub("POST", "stub/orders/$id/reach", "{}")
        app.waitUntil(what = "the second stop reached") { dimmed() == listOf(true, true) }
        app.done(id)
    }

    @Test
    fun aStopAddedOnTheTripRepricesAndTheFinalPriceAddsThePaidWaiting() {
        val app = AppStart().signedIn("+998923000003")
        app.tap(app.orderButton())
        val id = app.orderId()
        val trip = app.riding(id)
        val price = trip.v<TextView>(main_R.id.tv_price)
        app.waitUntil(what = "the price") { price.text.toString() == 11300.0.moneyFormat(Config.CURRENCY) }
        // A stop before the bazaar: the server re-prices the longer route and pushes the order.
        app.tap(trip.v(main_R.id.add_stop_layout))
        app.waitUntil(what = "the change warning") { trip.childFragmentManager.findFragmentByTag("CancelOrderDialog")?.view != null }
        app.tap(trip.childFragmentManager.findFragmentByTag("CancelOrderDialog")!!.v(main_R.id.ok_tv))
        app.searchStop(trip, "Tower")
        runCatching { app.waitUntil(what = "the new price") { price.text.toString() == 18000.0.moneyFormat(Config.CURRENCY) } }
            .onFailure { throw AssertionError("price ${price.text} order ${app.main.viewModel.activeOrder.value?.destinationLocations?.map { it.address }}", it) }
        // 7 min waited, 3 free: 4 × 500 more at the end.
        AppStart.stub("POST", "stub/orders/$id/finish", "{}")
        val total = app.sheet("FinishedScreen").v<TextView>(main_R.id.price_tv)
        app.waitUntil(what = "the final price") { total.text.toString() == "Price: " + 20000.moneyFormat(Config.CURRENCY) }
        app.done(id)
    }

    /** The stops of order [id] on the server, by name. */
    private fun stops(id: String) = AppStart.stub("GET", "stub/orders/$id").getJSONArray("destinationLocations").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("name") } }

    /** Taps stop [row] on the car search's list and agrees to change it: the edit-or-delete choice. */
    private fun AppStart.changeStop(row: Int): Fragment {
        val search = sheet("CarSearchScreen")
        val rows = search.v<View>(main_R.id.bottom_sheet_additional_feature).findViewById<RecyclerView>(main_R.id.recycler)!!
        waitUntil(what = "stop $row") { rows.findViewHolderForAdapterPosition(row) != null }
        tap(rows.findViewHolderForAdapterPosition(row)!!.itemView)
        waitUntil(what = "the change warning") { search.childFragmentManager.findFragmentByTag("CancelOrderDialog")?.view != null }
        tap(search.childFragmentManager.findFragmentByTag("CancelOrderDialog")!!.v(main_R.id.ok_tv))
        waitUntil(what = "edit or delete") { search.childFragmentManager.findFragmentByTag("EditOrDeleteDestinationDialog")?.view != null }
        return search.childFragmentManager.findFragmentByTag("EditOrDeleteDestinationDialog")!!
    }

    @Test
    fun aStopEditedWhileSearchingIsReplacedByThePickedPlace() {
        val app = AppStart().signedIn("+998923000004")
        val id = app.orderWithAStop()
        assertEquals(listOf("Chorsu Bazaar", "Tashkent TV Tower"), stops(id))
        // Edit: the search opens over the car search and the picked place takes the first stop's place.
        app.tap(app.changeStop(0).v(main_R.id.edit_layout))
        app.searchStop(app.sheet("CarSearchScreen"), "Airport")
        app.waitUntil(what = "the first stop replaced") { stops(id) == listOf("Tashkent International Airport", "Tashkent TV Tower") }
        app.end()
    }
}
