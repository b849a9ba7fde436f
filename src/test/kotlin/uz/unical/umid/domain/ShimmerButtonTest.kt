/*
 * Checks ShimmerButton built in a host context: a layout's onClick attribute naming a method of
 * the host must receive clicks on the inner button, and showing then hiding the shimmer must not
 * enable a disabled button. button() builds the host, sets the primary colour in Config, then
 * builds the button with the given attributes.
 */
package uz.unical.umid.domain

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uz.unical.umid.core.utils.Config
import uz.unical.umid.domain.utils.ui.ShimmerButton

/** The loading button of the order, card and profile screens, which hands its clicks to the button inside. */
@RunWith(RobolectricTestRunner::class)
class ShimmerButtonTest {

    /** A screen whose layout names [onOrder] as a click handler. */
    class Host(base: Context) : ContextThemeWrapper(base, com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar) {
        var clicks = 0
        /**
         * Counts the clicks routed to the handler the layout names.
         */
        fun onOrder(view: View) { clicks++ }
    }

    private fun button(attrs: android.util.AttributeSet? = null) = Host(RuntimeEnvironment.getApplication()).let { host ->
        Config.primaryColor = uz.unical.umid.core.R.color.green
        host to ShimmerButton(host, attrs)
    }

    @Test
    fun aLayoutsClickHandlerGetsTheClicks() {
        // The attribute names onOrder; a click on the first child must reach the host's method.
        val (host, button) = button(Robolectric.buildAttributeSet().addAttribute(android.R.attr.onClick, "onOrder").build())
        button.getChildAt(0).performClick()
        assertEquals(1, host.clicks)
    }

    @Test
    fun aDisabledButtonStaysDisabledAfterLoading() {
        val (_, button) = button()
        // Disabled before loading; hiding the shimmer must leave the inner button disabled.
        button.isEnabled = false
        button.showShimmer(true)
        button.hideShimmer()
        assertFalse(button.getChildAt(0).isEnabled)
    }
}
