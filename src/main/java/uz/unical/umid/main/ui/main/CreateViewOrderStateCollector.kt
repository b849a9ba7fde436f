/*
 * Watches the view model's active order state for as long as the given scope runs. When the order
 * is CREATED or SEARCHING_DRIVERS and the screen's visited flag is set, it locks map scrolling and
 * switches the bottom sheet into car search. The block given to setSearchingCars hides the menu,
 * shows the search animation, stops drawing and map touch, sets the search peek height, and
 * centres the camera on the source location, which must be non-null by then.
 */
package uz.unical.umid.main.ui.main

import android.view.View
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import uz.unical.umid.core.R
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.utils.ktx.getDimen

class CreateViewOrderStateCollector(private val screen: MainScreen) {
    fun launch(scope: CoroutineScope) {
        screen.viewModel.activeOrderState.onEach { orderState ->
            if (
                (orderState == OrderState.SEARCHING_DRIVERS || orderState == OrderState.CREATED) && screen.visited
            ) {
                screen.mapController?.isScrollingEnabled(false)
                screen.sheetController.setSearchingCars {
                    screen.viewModel.setCanDraw(false)
                    screen.isVisibleLottieSearchAnimation(true)
                    screen.binding?.mapLayout?.menu?.visibility = View.GONE
                    screen.mapController?.setMapTouchDetection(false)
                    screen.sheetBehavior?.setPeekHeight(
                        screen.getDimen(R.dimen.car_search_screen_peek_height).toInt(),
                        true
                    )
                    screen.setUpUIStateForOrderProgress()
                    screen.mapController?.moveCamera(
                        LatLng(
                            screen.viewModel.sourceLocation.value!!.latitude,
                            screen.viewModel.sourceLocation.value!!.longitude
                        )
                    )
                }
                // Cleared right after the block is handed off, so later state emissions skip this
                // setup until visited is set true again.
                screen.visited = false
            }
        }.launchIn(scope)
    }
}
