/*
 * Robolectric checks of small core helpers: the safe-click throttle timed with the shadowed system
 * clock, parsing and formatting of server dates, the rating bar's clamping, and that formatted
 * string resources show every argument their callers pass. Each test builds its own objects on the
 * application context and shares no state.
 */
package uz.unical.umid.core

import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import uz.unical.umid.core.ui.custom.CustomRatingBar
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToLongDate
import uz.unical.umid.core.utils.formatToStringDate
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.extra.R as extra_R

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun safeClickDropsClicksWithinTheInterval() {
        var clicks = 0
        // A 200 ms interval; the counter records which clicks reach the handler.
        val view = View(context).apply { setSafeOnClickListener(200) { clicks++ } }
        view.performClick()
        // 199 ms after the first click the second is dropped.
        ShadowSystemClock.advanceBy(Duration.ofMillis(199))
        view.performClick()
        assertEquals(1, clicks)
        // One more millisecond makes the gap 200 ms, which is enough: a click exactly at the
        // interval is accepted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun serverDatesRoundTripAndBadOnesAreNegative() {
        val text = "2024-03-05T10:15:30.123Z"
        // The text is in UTC, with milliseconds, so its value is 1709633730123 epoch milliseconds.
        val time = text.formatToLongDate(Utilities.server)
        assertEquals(1709633730123L, time)
        // Formatting back gives the same text, milliseconds and the Z included.
        assertEquals(text, time.formatToStringDate(Utilities.server))
        // A string in another pattern does not throw: it gives -1, and so does null.
        assertEquals(-1L, "05.03.2024".formatToLongDate(Utilities.server))
        assertEquals(-1L, (null as String?).formatToLongDate(Utilities.server))
        // DatePicker months are zero-based
        assertEquals("2024-01-31", Utilities.getDate(2024, 0, 31, Utilities.serverNotZone))
    }

    @Test
    fun ratingStaysWithinItsBounds() {
        val changes = mutableListOf<Float>()
        // The listener records every value the bar settles on.
        val bar = CustomRatingBar(context).apply { setOnStarChangeListener { _, star -> changes += star } }
        bar.setStars(7f)
        bar.setStars(-2f)
        bar.setStars(3.5f)
        // 7 is clamped to 5 and -2 to 0; 3.5 is kept, so half stars pass through.
        assertEquals(listOf(5f, 0f, 3.5f), changes)
    }

    /** Each string the code formats, with arguments of the types its callers pass: every argument shows, no '%' is left. */
    @Test
    fun formattedStringsHoldTheirCallersArguments() {
        // Amounts are passed as already formatted text, as the callers pass them.
        val amount = "12,500 UZS"
        listOf(
            R.string.arriving_in_min to arrayOf<Any>(4), R.string.min_left to arrayOf<Any>(7), R.string.value_min to arrayOf<Any>(3),
            R.string.d_stops to arrayOf<Any>(3), R.string.destination_number to arrayOf<Any>(2),
            R.string.money_sum to arrayOf<Any>(amount), R.string.price_in_som to arrayOf<Any>(amount), R.string.received_sum to arrayOf<Any>(amount),
            R.string.price_total_in_som to arrayOf<Any>(amount), R.string.price_waiting_in_som to arrayOf<Any>(amount),
            R.string.price_driving_in_som to arrayOf<Any>(amount), R.string.no_order_in_this_date to arrayOf<Any>("05.03.2024"),
            R.string.version_number to arrayOf<Any>("1.0.0"), R.string.last_updated_time to arrayOf<Any>("15.05.2022"),
            R.string.call_number to arrayOf<Any>("102"), extra_R.string.tel to arrayOf<Any>("+998711234567"), extra_R.string.mailto to arrayOf<Any>("help@example.com"),
        ).forEach { (id, args) ->
            val text = context.getString(id, *args)
            // The resource's entry name is in the failure message, so a failure names the string.
            args.forEach { assertTrue("${context.resources.getResourceEntryName(id)}: $text", text.contains(it.toString())) }
            // A leftover '%' means a placeholder the arguments did not fill.
            assertFalse(text, text.contains('%'))
        }
    }
}
