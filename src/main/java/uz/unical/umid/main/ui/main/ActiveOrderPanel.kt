/*
 * Switches the main screen into its active-order layout when invoked: the address fields, menu and
 * notification are hidden, and the sheet peeks at the expanded order-options height. Route drawing
 * is turned on only when the active order has destinations.
 */
package uz.unical.umid.main.ui.main

import android.view.View
import uz.unical.umid.domain.utils.ktx.getDimen
import uz.unical.umid.main.databinding.ScreenMainBinding

internal class ActiveOrderPanel(val screen: MainScreen, val binding: ScreenMainBinding) : () -> Unit {
    override fun invoke() {
        // No active order, or a null or empty destination list, turns route drawing off.
        val destinations = screen.viewModel.activeOrder.value?.destinationLocations
        val canDraw = !destinations.isNullOrEmpty()
        screen.viewModel.setCanDraw(canDraw)
        binding.mapLayout.yourAddressTitle.visibility = View.GONE
        binding.mapLayout.yourAddressInput.visibility = View.GONE
        binding.mapLayout.menu.visibility = View.GONE
        binding.mapLayout.notification.visibility = View.GONE
        screen.hideOpenMarketImg()
        screen.sheetBehavior?.setPeekHeight(
            screen.getDimen(uz.unical.umid.core.R.dimen.order_options_peak_height_expanded).toInt(), true
        )
        // Receives the inverse of canDraw, so an order with two destinations passes false and an
        // order with none passes true.
        screen.setUpUIStateForOrderCreate(!canDraw)
    }
}
