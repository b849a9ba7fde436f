/*
 * Hides the address title and input together with the menu and notification, and turns route
 * drawing off. It then shows the pin animation and sets the sheet to the recent-search peek height
 * before entering the order-create layout.
 */
package uz.unical.umid.main.ui.main

import android.view.View
import uz.unical.umid.domain.utils.ktx.getDimen
import uz.unical.umid.main.databinding.ScreenMainBinding

internal class HideAddressPanel(val screen: MainScreen, val binding: ScreenMainBinding) : () -> Unit {
    override fun invoke() {
        screen.viewModel.setCanDraw(false)
        binding.mapLayout.yourAddressTitle.visibility = View.GONE
        binding.mapLayout.yourAddressInput.visibility = View.GONE
        binding.mapLayout.menu.visibility = View.GONE
        binding.mapLayout.notification.visibility = View.GONE
        screen.hideOpenMarketImg()
        screen.sheetBehavior?.setPeekHeight(
            screen.getDimen(uz.unical.umid.core.R.dimen.recent_search_peak_height_expanded).toInt(), true
        )
        screen.isVisibleLottiePin(true)
        // Called with no argument, unlike ActiveOrderPanel, which passes a flag.
        screen.setUpUIStateForOrderCreate()
    }
}
