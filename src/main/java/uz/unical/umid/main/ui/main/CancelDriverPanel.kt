/*
 * Returns the main screen to the order-progress layout after a driver is cancelled. It re-enables
 * map touch and pin animation, stops the driver listeners and removes the cab marker.
 */
package uz.unical.umid.main.ui.main

import android.view.View
import uz.unical.umid.main.databinding.ScreenMainBinding

internal class CancelDriverPanel(val screen: MainScreen, val binding: ScreenMainBinding) : () -> Unit {
    override fun invoke() {
        screen.viewModel.setCanDraw(false)
        screen.viewModel.canPinAnimate = true
        screen.isVisibleLottieSearchAnimation(false)
        binding.mapLayout.menu.visibility = View.VISIBLE
        binding.mapLayout.notification.visibility = View.VISIBLE
        screen.hideOpenMarketImg()
        screen.mapController?.setMapTouchDetection(true)
        screen.setUpUIStateForOrderProgress()
        screen.cancelDriverListeners()
        screen.mapController?.removeCab()
        // Requests a redraw of the map view after the cab is removed.
        binding.mapLayout.map.invalidate()
    }
}
