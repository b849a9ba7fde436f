/*
 * Applies the car-search screen setup for one given order state, but only for CREATED or
 * SEARCHING_DRIVERS while the screen's visited flag is set. Map scrolling is locked at once. The
 * block given to setSearchingCars then hides the menu, shows the search animation, stops drawing
 * and map touch, sets the search peek height, and centres the camera on the non-null source
 * location.
 */
package uz.unical.umid.main.ui.main

import android.view.View
import com.google.android.gms.maps.model.LatLng
import uz.unical.umid.core.R
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.utils.ktx.getDimen

class ViewCreatedOrderStateHandler(private val screen: MainScreen) {
    fun handle(state: OrderState) {
        if ((state == OrderState.SEARCHING_DRIVERS || state == OrderState.CREATED) && screen.visited) {
            screen.mapController?.isScrollingEnabled(false)
            screen.sheetController.setSearchingCars {
                screen.viewModel.setCanDraw(false)
                screen.isVisibleLottieSearchAnimation(true)
                screen.binding?.mapLayout?.menu?.visibility = View.GONE
                screen.mapController?.setMapTouchDetection(false)
                screen.sheetBehavior?.setPeekHeight(
                    screen.getDimen(
                        R.dimen.car_search_screen_peek_height
                    ).toInt(), true
                )
                screen.setUpUIStateForOrderProgress()
                screen.mapController?.moveCamera(
                    LatLng(
                        screen.viewModel.sourceLocation.value!!.latitude,
                        screen.viewModel.sourceLocation.value!!.longitude
                    )
                )
            }
            // Reset so repeated calls skip the setup until visited is true again.
            screen.visited = false
        }
    }
}
