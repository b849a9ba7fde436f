/*
 * Covers orders that end early. When no car is found, the tests check the close button, ordering
 * again, and that recreating the activity keeps the order. One test cancels after a driver has
 * accepted, with reasons picked. Each test runs through job, which signs in a fresh phone, runs
 * the steps and always ends the app; the tests run in name order. The server's stub routes play
 * the driver's side and are read back to check the stored order.
 */
package uz.unical.umid.order

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.unical.umid.start.AppStart
import uz.unical.umid.start.end
import uz.unical.umid.start.main
import uz.unical.umid.start.orderButton
import uz.unical.umid.start.orderId
import uz.unical.umid.start.sheet
import uz.unical.umid.start.socketUp
import uz.unical.umid.start.v
import uz.unical.umid.main.R as main_R

@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class OrderCancelJobsTest {

    /**
     * Waits up to 30 s, with the tag as the wait's label, until a child fragment of parent with
     * this tag has a view, then returns it.
     */
    private fun AppStart.dialog(parent: Fragment, tag: String): Fragment = parent.childFragmentManager.let { fm ->
        waitUntil(30, tag) { fm.findFragmentByTag(tag)?.view != null }
        fm.findFragmentByTag(tag)!!
    }

    /** As the driver's side finds no car for the order: the app shows its not-found dialog. */
    private fun AppStart.noDrivers(id: String): Fragment {
        // The car search and the socket must be up before the server reports no drivers. The
        // not-found dialog is then looked for inside the order-options sheet.
        sheet("CarSearchScreen")
        socketUp()
        AppStart.stub("POST", "stub/orders/$id/no-drivers", "{}")
        return dialog(sheet("OrderOptionsScreen"), "TaxiNotFoundDialog")
    }

    /** Runs [job] from the start as a new user and always ends the app, so a failure does not spill into later tests. */
    private fun job(phone: String, job: AppStart.() -> Unit) = AppStart().signedIn(phone).run { try { job() } finally { end() } }

    @Test
    fun noDriversCloseReturnsToTheStartWithADraftOrder() = job("+998921000002") {
        tap(orderButton())
        val id = orderId()
        tap(noDrivers(id).v<View>(main_R.id.close_btn))
        sheet("SelectAddressScreen")
        waitUntil(what = "the draft order") { main.viewModel.activeOrder.value?.id == "-1" }
        waitUntil(what = "the order cancelled on the server") { AppStart.stub("GET", "stub/orders/$id").getString("state") == "cancelled" }
    }

    @Test
    fun cancelAfterAcceptanceSendsThePickedReasonsAndFreesTheDriver() = job("+998921000003") {
        tap(orderButton())
        val id = orderId()
        sheet("CarSearchScreen")
        socketUp()
        AppStart.stub("POST", "stub/orders/$id/accept", "{}")
        val arriving = sheet("ArrivingCarScreen")
        tap(arriving.v<View>(main_R.id.cancel_layout))
        tap(dialog(arriving, "CancelOrderDialog").v<View>(main_R.id.cancel_tv))
        val reasons = dialog(arriving, "ChooseReasonDialog")
        val list = reasons.v<RecyclerView>(main_R.id.recycler)
        // the cancel reasons the server lists, in its order, and no rating reasons
        waitUntil(what = "the server's reasons") { list.adapter!!.itemCount.let { it > 0 && list.findViewHolderForAdapterPosition(it - 1) != null } }
        val adapter = list.adapter as uz.unical.umid.main.ui.main.adapters.ReasonAdapter
        // The reasons appear in the server's order, and only these three.
        assertEquals(listOf("r-1", "r-2", "r-3"), adapter.currentList.map { it.id })
        // confirming with none picked is refused and sends nothing
        tap(reasons.v<View>(main_R.id.confirm_btn))
        // Read right after the tap, with no wait: the order must still be driverAccepted.
        assertEquals("driverAccepted", AppStart.stub("GET", "stub/orders/$id").getString("state"))
        // Ticks rows 0, 2, 1, 1, so rows 0 and 2 stay ticked, which gives r-1 and r-3 below.
        listOf(0, 2, 1, 1).forEach { // the second one picked and unpicked; each tick shows before the next tap
            val picked = adapter.currentList[it].isSelected
            tap(list.findViewHolderForAdapterPosition(it)!!.itemView)
            waitUntil(what = "the tick") { adapter.currentList[it].isSelected != picked }
        }
        tap(reasons.v<View>(main_R.id.confirm_btn))
        sheet("SelectAddressScreen")
        val order = AppStart.stub("GET", "stub/orders/$id")
        assertEquals("cancelled", order.getString("state"))
        assertEquals("[\"r-1\",\"r-3\"]", order.getJSONArray("cancelReasonIds").toString())
        // The cancel must also leave the driver not busy on the server.
        assertFalse(order.getBoolean("driverBusy"))
    }

    @Test
    fun noDriversDialogKeepsTheOrderWhenTheScreenTurns() = job("+998921000004") {
        tap(orderButton())
        val id = orderId()
        noDrivers(id)
        // Recreates the activity, as a screen turn does.
        controller.recreate()
        // A 3 s wall-clock wait lets the recreated screens settle. The state must still be
        // noDrivers afterwards, so nothing closed or cancelled the order.
        val settled = System.currentTimeMillis() + 3000
        waitUntil(what = "the turned screen") { System.currentTimeMillis() > settled }
        assertEquals("noDrivers", AppStart.stub("GET", "stub/orders/$id").getString("state"))
    }

    @Test
    fun noDriversOrderAgainCreatesANewOrderThatSearchesAgain() = job("+998921000001") {
        tap(orderButton())
        val id = orderId()
        tap(noDrivers(id).v<View>(main_R.id.order_again_btn))
        val again = orderId(id)
        val search = sheet("CarSearchScreen")
        // The new order is searching for drivers again on the server.
        assertEquals("searchingDrivers", AppStart.stub("GET", "stub/orders/$again").getString("state"))
        tap(search.v<View>(main_R.id.cancel_layout)) // back to the start for the tests after
        tap(dialog(search, "CancelOrderDialog").v<View>(main_R.id.cancel_tv))
        sheet("SelectAddressScreen")
    }
}
