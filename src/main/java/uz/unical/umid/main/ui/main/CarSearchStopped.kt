/*
 * Restores the order-progress layout once the car search stops. The search animation ends, the
 * menu, notification and map touch come back, route drawing stays off, and the screen starts
 * listening for the driver location.
 */
package uz.unical.umid.main.ui.main

import android.view.View
import uz.unical.umid.domain.utils.ktx.getDimen
import uz.unical.umid.main.databinding.ScreenMainBinding

internal class CarSearchStopped(val screen: MainScreen, val binding: ScreenMainBinding) : () -> Unit {
    override fun invoke() {
        screen.viewModel.setCanDraw(false)
        screen.isVisibleLottieSearchAnimation(false)
        binding.mapLayout.menu.visibility = View.VISIBLE
        binding.mapLayout.notification.visibility = View.VISIBLE
        screen.hideOpenMarketImg()
        screen.mapController?.setMapTouchDetection(true)
        // The result of getDimen is cut to whole pixels by toInt.
        screen.sheetBehavior?.setPeekHeight(screen.getDimen(uz.unical.umid.core.R.dimen.car_search_screen_peek_height).toInt(), true)
        screen.setUpUIStateForOrderProgress()
        screen.listenDriverLocation()
    }
}
