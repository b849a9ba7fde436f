package uz.unical.umid.core

import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun safeClickDropsClicksWithinTheInterval() {
        var clicks = 0
        val view = View(context).apply { setSafeOnClickListener(200) { clicks++ } }
        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(199))
        view.performClick()
        assertEquals(1, clicks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun serverDatesRoundTripAndBadOnesAreNegative() {
        val text = "2024-03-05T10:15:30.123Z"
        val time = text.formatToLongDate(Utilities.server)
        assertEquals(1709633730123L, time)
        assertEquals(text, time.formatToStringDate(Utilities.server))
        assertEquals(-1L, "05.03.2024".formatToLongDate(Utilities.server))
        assertEquals(-1L, (null as String?).formatToLongDate(Utilities.server))
        // DatePicker months are zero-based
        assertEquals("2024-01-31", Utilities.getDate(2024, 0, 31, Utilities.serverNotZone))
    }

    @Test
    fun ratingStaysWithinItsBounds() {
        val changes = mutableListOf<Float>()
        val bar = CustomRatingBar(context).apply { setOnStarChangeListener { _, star -> changes += star } }
        bar.setStars(7f)
        bar.setStars(-2f)
        bar.setStars(3.5f)
        assertEquals(listOf(5f, 0f, 3.5f), changes)
    }
}
