/*
 * Robolectric tests that run a signed-in app against the stub server through an order's life. Each
 * test signs in with its own phone number, taps the order button and reads the new order's id. It
 * then plays the driver's side with `AppStart.stub` control calls and waits on the screens with
 * `waitUntil`. One test cancels during the car search; the other goes through accept, arrive,
 * start and finish, then sends a rating.
 */
package uz.unical.umid.order

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
class OrderLifecycleJobsTest {

    @Test
    fun createdOrderSearchesForACarWithATimerAndCancelsOnTheServer() {
        val app = AppStart().signedIn("+998918100001")
        app.tap(app.orderButton())
        val id = app.orderId()
        val search = app.sheet("CarSearchScreen")
        val timer = search.v<TextView>(main_R.id.timer_tv)
        // Waits for two-digit pairs such as "00:07" before reading the text, so the value read is
        // a rendered time rather than an empty view.
        app.waitUntil(what = "the search timer") { timer.isVisible && timer.text.matches(Regex("\\d\\d:\\d\\d")) }
        val shown = timer.text.toString()
        // counted from the server's start of the search a moment ago, not from the 30-minute cap
        assertTrue(shown, shown.startsWith("00:"))
        // A changed text shows the timer is ticking, not just drawn once.
        app.waitUntil(what = "the timer ticking") { timer.text.toString() != shown }
        app.tap(search.v<View>(main_R.id.cancel_layout))
        // The dialog lives in the search screen's child fragment manager; waiting for its view
        // means `cancel_tv` can be found inside it.
        val dialog = search.childFragmentManager.let { fm ->
            app.waitUntil(what = "the cancel dialog") { fm.findFragmentByTag("CancelOrderDialog")?.view != null }
            fm.findFragmentByTag("CancelOrderDialog")!!
        }
        app.tap(dialog.v<View>(main_R.id.cancel_tv))
        app.sheet("SelectAddressScreen")
        // cancelled on the server: the driver's side can no longer accept it
        assertTrue(AppStart.stub("POST", "stub/orders/$id/accept").getString("message").contains("cancelled"))
        // This test treats an active order id of "-1" as no order left.
        app.waitUntil(what = "the order left the list") { app.main.viewModel.activeOrder.value?.id == "-1" }
        app.end()
    }

    @Test
    fun acceptedOrderShowsTheDriverThenRidesToTheRating() {
        val app = AppStart().signedIn("+998918100002")
        app.tap(app.orderButton())
        val id = app.orderId()
        app.sheet("CarSearchScreen")
        app.socketUp()
        // The accept reply's driver object gives the car number and first name that the arriving
        // screen is then checked against.
        val driver = AppStart.stub("POST", "stub/orders/$id/accept", "{}").getJSONObject("driver")
        val arriving = app.sheet("ArrivingCarScreen")
        app.waitUntil(what = "the driver and car") {
            // The full-name view is checked with `startsWith`, so only the first name has to
            // match.
            arriving.v<TextView>(main_R.id.tv_car_number).text.toString() == driver.getString("number") &&
                arriving.v<TextView>(main_R.id.tv_driver_full_name).text.startsWith(driver.getString("firstName"))
        }
        AppStart.stub("POST", "stub/orders/$id/arrive", "{}")
        // Compared with the app's string resource, so the check follows the active language.
        app.waitUntil(what = "the car is here") { arriving.v<TextView>(main_R.id.info_tv).text.toString() == app.activity.getString(uz.unical.umid.core.R.string.your_car_here) }
        AppStart.stub("POST", "stub/orders/$id/start", "{}")
        app.sheet("InProgressScreen")
        AppStart.stub("POST", "stub/orders/$id/finish", "{}")
        val finished = app.finishedScreen()
        // Sets five stars straight on the rating bar, the top of the range the server accepts.
        finished.v<uz.unical.umid.core.ui.custom.CustomRatingBar>(main_R.id.rating_bar).setStars(5f)
        app.tap(finished.v<View>(main_R.id.confirm_btn))
        // the server takes a rating only of a completed order and only 1 to 5 stars
        app.waitUntil(what = "the rating sent") { !AppStart.stub("GET", "stub/orders/$id").isNull("rate") }
        app.end()
    }
}
