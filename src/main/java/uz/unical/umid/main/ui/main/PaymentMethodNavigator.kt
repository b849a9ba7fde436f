/*
 * Collects a Unit flow. For each emission it waits briefly, then opens the add-card payment screen
 * by deep link with slide animations.
 */
package uz.unical.umid.main.ui.main

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.core.R

internal class PaymentMethodNavigator(
    private val screen: MainScreen
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {

        // The wait suspends, so cancelling the collecting coroutine during it skips the navigation
        // entirely.
        delay(404)

        val deepLink = "umidtaxi://extra/payment_method/screen_add_card"

        val request = NavDeepLinkRequest.Builder
            .fromUri(Uri.parse(deepLink))
            .build()

        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_bottom)
            .setExitAnim(R.anim.slide_out_top)
            .setPopEnterAnim(R.anim.slide_in_top)
            .setPopExitAnim(R.anim.slide_out_bottom)
            .build()

        // The screen's own nav controller resolves the deep link, and navigate throws if its graph
        // has no matching destination.
        screen.findNavController().navigate(request, options)
    }
}
