/*
 * Sets up the ride-in-progress layout. Route drawing is on and the search animation is off, the
 * menu, notification and map touch come back, and the sheet uses the in-progress peek height.
 */
package uz.unical.umid.main.ui.main

import android.view.View
import uz.unical.umid.domain.utils.ktx.getDimen
import uz.unical.umid.main.databinding.ScreenMainBinding

internal class InProgressPanel(val screen: MainScreen, val binding: ScreenMainBinding) : () -> Unit {
    override fun invoke() {
        screen.viewModel.setCanDraw(true)
        screen.isVisibleLottieSearchAnimation(false)
        binding.mapLayout.menu.visibility = View.VISIBLE
        binding.mapLayout.notification.visibility = View.VISIBLE
        screen.hideOpenMarketImg()
        screen.mapController?.setMapTouchDetection(true)
        screen.sheetBehavior?.setPeekHeight(screen.getDimen(uz.unical.umid.core.R.dimen.in_progress_screen_peek_height).toInt(), true)
        screen.setUpUIStateForOrderProgress()
        // Drops the client walk location from the map before driver-location listening starts.
        screen.mapController?.removeClientWalkLocation()
        screen.listenDriverLocation()
    }
}
