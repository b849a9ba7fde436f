package uz.unical.umid.order

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import uz.unical.umid.main.service.OrderStateService
import org.osmdroid.util.GeoPoint
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import android.widget.TextView
import androidx.core.view.isVisible
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.start.AppStart
import uz.unical.umid.main.R as main_R

@RunWith(RobolectricTestRunner::class)
class OrderLifecycleJobsTest {

    private val AppStart.main get() = shown as MainScreen

    /** The child screen with [tag] of the map screen (bottom sheets) once its view exists. */
    private fun AppStart.sheet(tag: String): Fragment {
        waitUntil(30, tag) { main.childFragmentManager.findFragmentByTag(tag)?.view != null }
        return main.childFragmentManager.findFragmentByTag(tag)!!
    }

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    /** As a user: "where to" → search a place → pick it → the order button of the chosen tariff. */
    private fun AppStart.orderButton(place: String = "Chorsu"): View {
        // Online, and the map dragged to the service area (no location fix answers here).
        val cm = shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        waitUntil(what = "the network callback") { cm.networkCallbacks.isNotEmpty() }
        cm.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        val map = main.binding!!.mapLayout.map
        // The map first settles on the app's fallback point, then the user drags it.
        waitUntil(what = "the map on its fallback point") { map.mapCenter.latitude > 42 }
        val settle = System.nanoTime() + 3_000_000_000
        waitUntil(what = "the map settled") { System.nanoTime() > settle }
        val t = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160f, 200f, 0))
        map.controller.setCenter(GeoPoint(41.3111, 69.2797))
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 160f, 200f, 0))
        waitUntil(what = "the picked-up address") { Math.abs(main.viewModel.sourceLocation.value.latitude - 41.3111) < 0.001 }
        tap(sheet("SelectAddressScreen").v<View>(main_R.id.where_going))
        val dialog = sheet("SelectAddressScreen").childFragmentManager.let { fm ->
            waitUntil(what = "the search dialog") { fm.findFragmentByTag("SearchAddressDialog")?.view != null }
            fm.findFragmentByTag("SearchAddressDialog")!!
        }
        dialog.v<EditText>(main_R.id.et_to).setText(place)
        val list = dialog.v<RecyclerView>(main_R.id.recycler)
        waitUntil(what = "a found place") { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val button = sheet("OrderAdditionScreen").v<View>(main_R.id.order_btn)
        waitUntil(30, "an enabled order button") { button.isEnabled && main.viewModel.selectedTariffState.value != null }
        return (button as ViewGroup).getChildAt(0) // ShimmerButton hands its click listener to its inner button
    }

    private var service: ServiceController<OrderStateService>? = null

    /** Plays the system: runs the order-state service once the app has asked to start it. */
    private fun startAskedService() {
        if (service != null) return
        val asked = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: return
        if (asked.component?.className == OrderStateService::class.java.name)
            service = Robolectric.buildService(OrderStateService::class.java, asked).create().startCommand(0, 1)
    }

    private fun AppStart.end() { service?.destroy(); close() }

    /** The id of the order the app holds once it has learned it (the draft is "-1"). */
    private fun AppStart.orderId(other: String? = null): String {
        waitUntil(30, "the created order") { startAskedService(); main.viewModel.activeOrder.value?.id.let { it != null && it != "-1" && it != other } }
        return main.viewModel.activeOrder.value!!.id
    }

    @Test
    fun createdOrderSearchesForACarWithATimerAndCancelsOnTheServer() {
        val app = AppStart().signedIn("+998918100001")
        app.tap(app.orderButton())
        val id = app.orderId()
        val search = app.sheet("CarSearchScreen")
        val timer = search.v<TextView>(main_R.id.timer_tv)
        app.waitUntil(what = "the search timer") { timer.isVisible && timer.text.matches(Regex("\\d\\d:\\d\\d")) }
        val shown = timer.text.toString()
        app.waitUntil(what = "the timer ticking") { timer.text.toString() != shown }
        app.tap(search.v<View>(main_R.id.cancel_layout))
        val dialog = search.childFragmentManager.let { fm ->
            app.waitUntil(what = "the cancel dialog") { fm.findFragmentByTag("CancelOrderDialog")?.view != null }
            fm.findFragmentByTag("CancelOrderDialog")!!
        }
        app.tap(dialog.v<View>(main_R.id.cancel_tv))
        app.sheet("SelectAddressScreen")
        // cancelled on the server: the driver's side can no longer accept it
        assertTrue(AppStart.stub("POST", "stub/orders/$id/accept").getString("message").contains("cancelled"))
        app.waitUntil(what = "the order left the list") { app.main.viewModel.activeOrder.value?.id == "-1" }
        app.end()
    }

    @Test
    fun acceptedOrderShowsTheDriverThenRidesToTheRating() {
        val app = AppStart().signedIn("+998918100002")
        app.tap(app.orderButton())
        val id = app.orderId()
        app.sheet("CarSearchScreen")
        val driver = AppStart.stub("POST", "stub/orders/$id/accept", "{}").getJSONObject("driver")
        val arriving = app.sheet("ArrivingCarScreen")
        app.waitUntil(what = "the driver and car") {
            arriving.v<TextView>(main_R.id.tv_car_number).text.toString() == driver.getString("number") &&
                arriving.v<TextView>(main_R.id.tv_driver_full_name).text.startsWith(driver.getString("firstName"))
        }
        AppStart.stub("POST", "stub/orders/$id/arrive", "{}")
        app.waitUntil(what = "the car is here") { arriving.v<TextView>(main_R.id.info_tv).text.toString() == app.activity.getString(uz.unical.umid.core.R.string.your_car_here) }
        AppStart.stub("POST", "stub/orders/$id/start", "{}")
        app.sheet("InProgressScreen")
        AppStart.stub("POST", "stub/orders/$id/finish", "{}")
        val finished = app.sheet("FinishedScreen")
        finished.v<uz.unical.umid.core.ui.custom.CustomRatingBar>(main_R.id.rating_bar).setStars(5f)
        app.tap(finished.v<View>(main_R.id.confirm_btn))
        // the server takes a rating only of a completed order and only 1 to 5 stars
        app.waitUntil(what = "the rating sent") { app.main.viewModel.rateState.value is uz.unical.umid.core.data.UIState.Success<*> }
        app.end()
    }
}
