/*
 * Performs exactly the steps of CarSearchStopped, in the same order. The search animation is
 * turned off, the controls and map touch come back, the sheet uses the car-search peek height, the
 * progress layout is set up, and then driver-location listening starts.
 */
package uz.unical.umid.main.ui.main

import android.view.View
import uz.unical.umid.domain.utils.ktx.getDimen
import uz.unical.umid.main.databinding.ScreenMainBinding

internal class CarSearchStoppedRetry(val screen: MainScreen, val binding: ScreenMainBinding) : () -> Unit {
    override fun invoke() {
        screen.viewModel.setCanDraw(false)
        screen.isVisibleLottieSearchAnimation(false)
        binding.mapLayout.menu.visibility = View.VISIBLE
        binding.mapLayout.notification.visibility = View.VISIBLE
        screen.hideOpenMarketImg()
        // Skipped when mapController is null; the remaining steps still run.
        screen.mapController?.setMapTouchDetection(true)
        screen.sheetBehavior?.setPeekHeight(screen.getDimen(uz.unical.umid.core.R.dimen.car_search_screen_peek_height).toInt(), true)
        screen.setUpUIStateForOrderProgress()
        screen.listenDriverLocation()
    }
}
