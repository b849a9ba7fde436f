/*
 * Drives the main screen from ViewModel flows. collectOrderStates takes each debounced order
 * state, animates the map's bottom padding, then sets map scrolling, nearby-driver listening,
 * notifications and the bottom sheet panel for that state. handleActiveOrder reads the active
 * order, toggles the service, decides whether map data comes from the network, and picks the map
 * options. collectOrderCreateState turns the result of creating an order into the next order
 * state. Some branches write a state back through setOrderState, which runs the collector again,
 * so CANCELLED leads to INITIAL and NO_DRIVERS leads to ORDER_OPTIONS.
 */
package uz.unical.umid.main.ui.main

import android.animation.ValueAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.ktx.getDpi
import uz.unical.umid.domain.utils.ktx.loggerD
import uz.unical.umid.main.data.enums.SelectLocationState
import uz.unical.umid.main.databinding.ScreenMainBinding

// ---------------------------------------------------------------------------
// ViewModel flow collectors for MainScreen
// ---------------------------------------------------------------------------

internal suspend fun CoroutineScope.collectOrderStates(
    screen: MainScreen,
    binding: ScreenMainBinding
) {
    // States emitted within 200 ms of each other deliver only the last one. collectLatest cancels
    // the previous branch's suspended work when a newer state arrives.
    val debounced = screen.viewModel.activeOrderState.debounce(200)
    debounced.collectLatest { orderState ->
        loggerD("Order state: $orderState")
        // Entering ORDER_OPTIONS animates from 0 up to 220 dp (converted by getDpi) over 300 ms.
        // Any other state animates from the current bottom padding down to 0 over 200 ms. If
        // ORDER_OPTIONS comes twice in a row, the animation restarts from 0.
        val animator = ValueAnimator.ofInt(
            if (orderState == OrderState.ORDER_OPTIONS) 0 else binding.mapLayout.root.paddingBottom,
            if (orderState == OrderState.ORDER_OPTIONS) getDpi(220) else 0
        ).apply {
            // Only the bottom padding changes; the other three sides are copied from the view. A
            // value that is not an Int becomes 0.
            addUpdateListener { animation ->
                binding.mapLayout.root.setPadding(
                    binding.mapLayout.root.paddingLeft,
                    binding.mapLayout.root.paddingTop,
                    binding.mapLayout.root.paddingRight,
                    animation.animatedValue as? Int ?: 0
                )
            }
            duration = if (orderState == OrderState.ORDER_OPTIONS) 300 else 200
        }
        animator.start()

        // States without a branch fall to else, so they only get the padding animation.
        when (orderState) {
            OrderState.INITIAL -> {
                // Resets for a fresh order: it clears the exit route, cab, polyline, destination
                // and direction state, prepares a new order, reloads orders and detects the
                // current location before showing the address panel.
                screen.mapController?.isScrollingEnabled(true)
                screen.listenNearDrivers()
                screen.deleteNotification()
                screen.viewModel.createTempForNewOrder()
                screen.viewModel.getAllOrders()
                screen.mapController?.removeExitPolyline()
                screen.mapController?.removeCab()
                screen.mapController?.removePolyline()
                screen.viewModel.clearDestination()
                screen.viewModel.clearUiDirectionState()
                screen.detectCurrentLocation(true)
                screen.sheetController.setInitial(ShowAddressPanel(screen, binding))
            }

            OrderState.SELECT_LOCATION -> {
                screen.mapController?.isScrollingEnabled(true)
                if (screen.viewModel.selectLocationState == SelectLocationState.YOUR_LOCATION) {
                    val activeOrder = screen.viewModel.activeOrder.value
                    // Nearby drivers are listened for here only when the user picks their own
                    // location and the active order's id is "-1".
                    if (activeOrder?.id == "-1") screen.listenNearDrivers()
                }
                screen.sheetController.setSelectLocation(HideAddressPanel(screen, binding))
            }

            OrderState.ORDER_OPTIONS -> {
                screen.mapController?.isScrollingEnabled(true)
                screen.listenNearDrivers()
                screen.deleteNotification()
                screen.sheetController.setOrderOptions(ActiveOrderPanel(screen, binding))
                // Changing the sheet behavior waits 250 ms after the panel is set. If a newer
                // state arrives in that time, collectLatest cancels this branch, and the sheet
                // change and direction request are skipped.
                delay(250)

                // The options sheet is only shown while the network is available
                if (screen.networkObserver.value?.isConnected == true) {
                    screen.orderOptionSheetBehavior?.apply {
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                } else {
                    screen.orderOptionSheetBehavior?.apply {
                        isHideable = true
                        state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }

                screen.mapController?.setMapTouchDetection(true)
                screen.viewModel.getGoDirection()
            }

            OrderState.CREATED, OrderState.SEARCHING_DRIVERS -> {
                screen.mapController?.isScrollingEnabled(false)
                screen.doNotListenNearDrivers()
                screen.sheetController.setSearchingCars(SearchingCarPanel(screen, binding))
            }

            OrderState.NO_DRIVERS -> {
                screen.mapController?.isScrollingEnabled(true)
                screen.viewModel.showTaxiNotFoundDialog = true
                // Sets the flag for the not-found dialog, then moves back to ORDER_OPTIONS, which
                // runs that branch on the next emission.
                screen.viewModel.setOrderState(OrderState.ORDER_OPTIONS)
                screen.viewModel.getAllOrders()
            }

            OrderState.CAR_ACCEPTED -> {
                screen.mapController?.isScrollingEnabled(true)
                screen.doNotListenNearDrivers()
                screen.sheetController.setCarArriving(CarSearchStopped(screen, binding))
            }

            OrderState.CAR_ARRIVED -> {
                screen.mapController?.isScrollingEnabled(true)
                screen.doNotListenNearDrivers()
                screen.sheetController.setCarArriving(CarSearchStoppedRetry(screen, binding))
            }

            OrderState.IN_PROGRESS, OrderState.WAITING -> {
                screen.mapController?.isScrollingEnabled(true)
                screen.doNotListenNearDrivers()
                screen.deleteNotification()
                screen.sheetController.setInProgress(InProgressPanel(screen, binding))
            }

            OrderState.COMPLETED -> {
                screen.mapController?.isScrollingEnabled(true)
                screen.deleteNotification()
                screen.sheetController.setCompleted(CancelDriverPanel(screen, binding))
            }

            OrderState.CANCELLED -> {
                screen.mapController?.isScrollingEnabled(true)
                screen.deleteNotification()
                screen.viewModel.deleteOrderForOptions()
                binding.mapLayout.map.invalidate()
                // After clearing the order options, moving to INITIAL runs the full reset branch
                // above.
                screen.viewModel.setOrderState(OrderState.INITIAL)
            }

            else -> {}
        }
    }
}

internal suspend fun CoroutineScope.handleActiveOrder(screen: MainScreen, activeOrder: UIOrder?) {
    loggerD("bbb activeOrder: $activeOrder")
    // True when an order exists whose id is not "-1". Otherwise it depends on orderCount, with
    // null counted as 0. For example, a null order with count 2 gives true, and with count 1 gives
    // false.
    val isActiveOrder = if (activeOrder != null && activeOrder.id != "-1") true
    else (screen.viewModel.orderCount.value ?: 0) > 1
    screen.toggleService(isActiveOrder)
    // Network map data is turned off except in INITIAL, ORDER_OPTIONS, and SELECT_LOCATION with
    // YOUR_LOCATION and order id "-1". For example, SELECT_LOCATION with YOUR_LOCATION but id "7"
    // goes into this branch and sets false.
    if (screen.viewModel.activeOrderState.value != OrderState.INITIAL &&
        screen.viewModel.activeOrderState.value != OrderState.ORDER_OPTIONS &&
        (screen.viewModel.activeOrderState.value != OrderState.SELECT_LOCATION ||
                screen.viewModel.selectLocationState != SelectLocationState.YOUR_LOCATION ||
                activeOrder?.id != "-1")
    ) {
        if (screen.viewModel.activeOrderState.value == OrderState.IN_PROGRESS && activeOrder != null) {
            // The index passed is the destination's index plus one, so a reached first destination
            // removes walk location 1.
            activeOrder.destinationLocations?.forEachIndexed { index, destination ->
                if (destination.reached) screen.mapController?.removeClientWalkLocation(index + 1)
            }
        }
        screen.viewModel.setOnMapFromNetwork(false)
    } else {
        screen.viewModel.setOnMapFromNetwork(true)
    }
    // A null order has id and state null, so it passes this test and gets setUpMapOptions(false).
    // The default call is made only for id "-1" or for a CAR_ACCEPTED or CAR_ARRIVED order.
    if (activeOrder?.id != "-1" && activeOrder?.state != OrderState.CAR_ACCEPTED.value &&
        activeOrder?.state != OrderState.CAR_ARRIVED.value
    ) {
        screen.mapController?.setUpMapOptions(false)
    } else {
        screen.mapController?.setUpMapOptions()
    }
}

internal suspend fun collectOrderCreateState(screen: MainScreen) {
    // A failure returns the user to ORDER_OPTIONS and a success moves to CREATED. Any other
    // UIState leaves the order state unchanged.
    screen.viewModel.orderCreateState.collectLatest { state ->
        when (state) {
            is UIState.Fail -> screen.viewModel.setOrderState(OrderState.ORDER_OPTIONS)
            is UIState.Success -> screen.viewModel.setOrderState(OrderState.CREATED)
            else -> {}
        }
    }
}
