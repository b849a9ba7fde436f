/*
 * Shows the address-selection layout. The address title and input appear with the source address
 * filled in, and the menu, notification and open-market image come back. The pin animation shows
 * and route drawing is off.
 */
package uz.unical.umid.main.ui.main

import android.view.View
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.utils.ktx.getDimen
import uz.unical.umid.main.databinding.ScreenMainBinding

internal class ShowAddressPanel(val screen: MainScreen, val binding: ScreenMainBinding) : () -> Unit {
    override fun invoke() {
        screen.viewModel.setCanDraw(false)
        binding.mapLayout.yourAddressTitle.visibility = View.VISIBLE
        binding.mapLayout.yourAddressInput.visibility = View.VISIBLE
        // The input text is taken from the current source location each time the panel is invoked.
        binding.mapLayout.yourAddressInput.text = screen.viewModel.sourceLocation.value.address
        binding.mapLayout.menu.visibility = View.VISIBLE
        binding.mapLayout.notification.visibility = View.VISIBLE
        screen.showOpenMarketImg()
        screen.sheetBehavior?.setPeekHeight(screen.getDimen(uz.unical.umid.core.R.dimen.select_address_default_height).toInt(), true)
        screen.isVisibleLottiePin(true)
        screen.setUpUIStateForOrderCreate()
    }
}
