/*
 * Shows the car-search state: route drawing and map touch are turned off, and the menu and
 * notification are hidden. The search animation plays and the sheet uses the car-search peek
 * height.
 */
package uz.unical.umid.main.ui.main

import android.view.View
import com.google.android.gms.maps.model.LatLng
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.utils.ktx.getDimen
import uz.unical.umid.main.databinding.ScreenMainBinding

internal class SearchingCarPanel(val screen: MainScreen, val binding: ScreenMainBinding) : () -> Unit {
    override fun invoke() {
        screen.viewModel.setCanDraw(false)
        screen.isVisibleLottieSearchAnimation(true)
        binding.mapLayout.menu.visibility = View.GONE
        binding.mapLayout.notification.visibility = View.GONE
        screen.hideOpenMarketImg()
        // Touch is turned back on by CarSearchStopped, CarSearchStoppedRetry, InProgressPanel and
        // CancelDriverPanel.
        screen.mapController?.setMapTouchDetection(false)
        screen.sheetBehavior?.setPeekHeight(screen.getDimen(uz.unical.umid.core.R.dimen.car_search_screen_peek_height).toInt(), true)
        screen.setUpUIStateForOrderProgress()

        // Moves the camera to the source location's coordinates, which are read straight from
        // sourceLocation.value without a null check.
        screen.mapController?.moveCamera(
            LatLng(
                screen.viewModel.sourceLocation.value.latitude,
                screen.viewModel.sourceLocation.value.longitude
            )
        )
    }
}
