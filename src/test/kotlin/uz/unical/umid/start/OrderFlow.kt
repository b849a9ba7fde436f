package uz.unical.umid.start

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.osmdroid.util.GeoPoint
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetwork
import uz.unical.umid.main.service.OrderStateService
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.main.R as main_R

/* The order flow as a user runs it on the map screen, shared by the order job tests. */

val AppStart.main get() = shown as MainScreen

/** The child screen with [tag] of the map screen (bottom sheets) once its view exists. */
fun AppStart.sheet(tag: String): Fragment {
    waitUntil(30, tag) { main.childFragmentManager.findFragmentByTag(tag)?.view != null }
    return main.childFragmentManager.findFragmentByTag(tag)!!
}

fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

/** As a user: "where to" → search a place → pick it → the order button of the chosen tariff. */
fun AppStart.orderButton(place: String = "Chorsu"): View {
    if (service?.get()?.application !== RuntimeEnvironment.getApplication()) service = null // a service left by a failed test is not this app's
    // Online, and the map dragged to the service area (the location is not granted).
    val cm = shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    waitUntil(what = "the network callback") { cm.networkCallbacks.isNotEmpty() }
    cm.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    val map = main.binding!!.mapLayout.map
    // The map first settles on the draft's source (the app's fallback point on a first run), then the user drags it.
    waitUntil(20, "the map at the draft's source") {
        main.viewModel.activeOrder.value?.sourceLocation.let { it != null && Math.abs(map.mapCenter.latitude - it.latitude) < 0.01 }
    }
    val settle = System.nanoTime() + 3_000_000_000
    waitUntil(what = "the map settled") { System.nanoTime() > settle }
    // A first launch opens the map zoomed out over the region: the user zooms in to the streets first.
    map.controller.setZoom(16.0)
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
fun startAskedService() {
    if (service != null) return
    val asked = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: return
    if (asked.component?.className == OrderStateService::class.java.name)
        service = Robolectric.buildService(OrderStateService::class.java, asked).create().startCommand(0, 1)
}

fun AppStart.end() { service?.destroy(); service = null; close() }

/** The id of the order the app holds once it has learned it (the draft is "-1"). */
fun AppStart.orderId(other: String? = null): String {
    waitUntil(30, "the created order") { startAskedService(); main.viewModel.activeOrder.value?.id.let { it != null && it != "-1" && it != other } }
    return main.viewModel.activeOrder.value!!.id
}

/** The driver's side moves only once the app's socket (the order-state service listens on it) is up, or the event goes to no one. */
fun AppStart.socketUp() {
    val port = main.viewModel.mainRepository.let { r -> r.javaClass.getDeclaredField("socketPort").apply { isAccessible = true }.get(r) }
    val socket = port.javaClass.getDeclaredField("socket").apply { isAccessible = true }.get(port) as io.socket.client.Socket
    waitUntil(what = "the socket connected") { startAskedService(); socket.connected() && socket.hasListeners("updatedOrder") }
}

/** The finished screen once its view stays the same for 2 s: the order's completion comes by socket and by the order list, and each may draw the screen anew (its stars reset to none). */
fun AppStart.finishedScreen(): Fragment {
    var view = sheet("FinishedScreen").view
    var since = System.nanoTime()
    waitUntil(30, "the finished screen to stay") {
        val now = main.childFragmentManager.findFragmentByTag("FinishedScreen")?.view
        if (now != null && now !== view) { view = now; since = System.nanoTime() }
        System.nanoTime() - since > 2_000_000_000
    }
    return sheet("FinishedScreen")
}
