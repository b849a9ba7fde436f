/*
 * Runs whole order journeys through the app's screens, with the server's stub routes standing in
 * for the driver's side: accept, arrive, start and finish. One test rates a finished trip and
 * checks the stars, comment and reason ids the server stored. It then checks that the map screen
 * returns to a draft order and stays there. The other test keeps two orders open at once, checks
 * each order's title in the start's list, and checks which screen each order opens. Every step
 * waits for the screen to show the last change before the next tap.
 */
package uz.unical.umid.order

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.unical.umid.core.ui.custom.CustomRatingBar
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.main.ui.main.adapters.OrderListAdapter
import uz.unical.umid.main.ui.main.adapters.RateReasonAdapter
import uz.unical.umid.start.AppStart
import uz.unical.umid.start.end
import uz.unical.umid.start.finishedScreen
import uz.unical.umid.start.main
import uz.unical.umid.start.orderButton
import uz.unical.umid.start.orderId
import uz.unical.umid.start.sheet
import uz.unical.umid.start.socketUp
import uz.unical.umid.start.v
import uz.unical.umid.main.R as main_R

@RunWith(RobolectricTestRunner::class)
class ActiveOrdersJobsTest {

    @Test
    fun ratingSendsStarsCommentAndPickedReasonsThenTheAppStartsAnew() {
        val app = AppStart().signedIn("+998922000001")
        app.tap(app.orderButton())
        val id = app.orderId()
        app.sheet("CarSearchScreen")
        app.socketUp()
        AppStart.stub("POST", "stub/orders/$id/accept", "{}")
        app.sheet("ArrivingCarScreen")
        // Each route is posted in turn, which moves the order on until the finished screen
        // appears.
        listOf("arrive", "start", "finish").forEach { AppStart.stub("POST", "stub/orders/$id/$it", "{}") }
        val finished = app.finishedScreen()
        // The reasons list can only be used once the rating reasons have loaded.
        app.waitUntil(what = "the rate reasons") { app.main.viewModel.rateReasonState.value != null }
        val stars = finished.v<CustomRatingBar>(main_R.id.rating_bar)
        val list = finished.v<RecyclerView>(main_R.id.recycler)
        val adapter = list.adapter as RateReasonAdapter
        // Counts the selected rows, taps the row and waits for the count to change, so each tap is
        // shown before the next. A tap that changes nothing stalls in the wait.
        fun pick(row: Int) {
            val picked = adapter.currentList.count { it.isSelected }
            app.waitUntil(what = "reason row $row") { list.findViewHolderForAdapterPosition(row) != null }
            app.tap(list.findViewHolderForAdapterPosition(row)!!.itemView)
            app.waitUntil(what = "the pick of row $row shown") { adapter.currentList.count { it.isSelected } != picked }
        }
        // A reason picked under 2 stars is dropped once the user gives 4; one of the 4-star reasons is picked and unpicked.
        stars.setStars(2f)
        pick(0)
        stars.setStars(4f)
        // When rc-4-1 is the first item, the 4-star reasons have replaced the 2-star ones, along
        // with the earlier pick.
        app.waitUntil(what = "the 4-star reasons") { adapter.currentList.firstOrNull()?.id == "rc-4-1" }
        // Rows 0 and 2 end up selected and row 1 is turned on then off; the expected ids below
        // mean rows 0 and 2 hold rc-4-1 and rc-4-3.
        pick(0); pick(2); pick(1); pick(1)
        finished.v<EditText>(main_R.id.comment_edt).setText("Nice trip")
        app.tap(finished.v<View>(main_R.id.confirm_btn))
        // Polls the stored order until the rating has been written.
        app.waitUntil(what = "the rating stored") { !AppStart.stub("GET", "stub/orders/$id").isNull("rate") }
        val rate = AppStart.stub("GET", "stub/orders/$id").getJSONObject("rate")
        assertEquals(4, rate.getInt("rate"))
        assertEquals("Nice trip", rate.getString("comment"))
        assertEquals("[\"rc-4-1\",\"rc-4-3\"]", rate.getJSONArray("rateCommentIds").toString())
        // The finished order leaves the list and the map screen starts anew with the draft.
        app.sheet("SelectAddressScreen")
        app.waitUntil(20, "back at the start") {
            app.main.viewModel.activeOrder.value?.id == "-1" && app.main.viewModel.activeOrderState.value == OrderState.INITIAL &&
                app.main.childFragmentManager.findFragmentByTag("FinishedScreen") == null
        }
        // A deadline 3 s (3,000,000,000 ns) ahead. After it passes, the state is checked again, so
        // a late update that leaves the start is caught.
        val settle = System.nanoTime() + 3_000_000_000
        app.waitUntil(what = "a while at the start") { System.nanoTime() > settle }
        assertEquals(OrderState.INITIAL, app.main.viewModel.activeOrderState.value)
        app.end()
    }

    @Test
    fun twoOrdersAtOnceAreListedWithTheirStatesAndEachOpensItsScreen() {
        val app = AppStart().signedIn("+998926000001")
        app.tap(app.orderButton())
        val first = app.orderId()
        app.socketUp()
        // "Add order" on the car search: the start again, and a second order from there.
        app.tap(app.sheet("CarSearchScreen").v(main_R.id.add_order_layout))
        app.sheet("SelectAddressScreen")
        app.tap(app.orderButton("Magic"))
        val second = app.orderId(first)
        app.tap(app.sheet("CarSearchScreen").v(main_R.id.add_order_layout))
        // The start's list, as shown now: each return to the start builds the screen anew.
        fun list() = app.main.childFragmentManager.findFragmentByTag("SelectAddressScreen")?.view?.findViewById<RecyclerView>(main_R.id.recycler_order)
        // An id missing from the list gives index -1, which matches no view holder. The row is
        // then null and the waits keep polling.
        fun row(id: String) = list()?.let { l -> l.findViewHolderForAdapterPosition((l.adapter as OrderListAdapter).currentList.indexOfFirst { it.id == id }) }?.itemView
        fun title(id: String) = row(id)?.findViewById<TextView>(main_R.id.tv_title)?.text?.toString()
        val search = app.activity.getString(uz.unical.umid.core.R.string.car_search)
        app.waitUntil(what = "both orders listed as searching") { title(first) == search && title(second) == search }
        // The driver's side takes the first: the app follows it to its arriving car; back, the list shows each order's own state.
        AppStart.stub("POST", "stub/orders/$first/accept", "{}")
        app.waitUntil(what = "the first order's arriving car") { app.main.viewModel.activeOrder.value?.id == first }
        app.tap(app.sheet("ArrivingCarScreen").v(main_R.id.back_btn))
        // Only the text before the formatted minute count, so the check holds for any number of
        // minutes shown.
        val accepted = app.activity.getString(uz.unical.umid.core.R.string.arriving_in_min, 0).substringBefore("0")
        app.waitUntil(what = "the first listed as accepted") { title(first)?.startsWith(accepted) == true && title(second) == search }
        // Choosing the second shows its car search.
        app.tap(row(second)!!)
        // Both the active order and the car search's view must be in place.
        app.waitUntil(what = "the second order's car search") {
            app.main.viewModel.activeOrder.value?.id == second && app.main.childFragmentManager.findFragmentByTag("CarSearchScreen")?.view != null
        }
        app.end()
    }
}
