/*
 * Starts, in the given scope, one coroutine per job of the car search screen: the card-list
 * request, the search timer, the collectors of active order, cancel state and payment type, and
 * collectors that bind the pickup address, stops and order count to the views. Each launch runs on
 * its own, so a collector that never completes does not hold back the others, and all of them end
 * when the scope is cancelled.
 */
package uz.unical.umid.main.ui.main.screens

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState

class CarSearchCollectFlowBlock(private val screen: CarSearchScreen) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit {
        scope.launch {
            // The card list request waits 404 ms while the search timer starts at once.
            delay(404)
            screen.viewModel.getCardList()
        }
        scope.launch {
            screen.runSearchTimer(this)
        }
        scope.launch {
            screen.collectActiveOrder()
        }
        scope.launch {
            screen.collectCancelOrderState()
        }
        scope.launch {
            screen.collectPaymentType()
        }
        scope.launch {
            screen.viewModel.sourceLocation.collectLatest {
                screen.binding.bottomSheetAdditionalFeature.currentNameTv.text =
                    it.address ?: ""
            }
        }
        scope.launch {
            screen.viewModel.destinationLocations.collectLatest {
                // Add stop shows only while there are fewer than two stops: with one stop it and
                // its divider are visible, and with two both are gone.
                screen.binding.bottomSheetAdditionalFeature.addStopLayout.visibility = if (it.size < 2) View.VISIBLE else View.GONE
                screen.binding.bottomSheetAdditionalFeature.dividerAddStop.root.visibility = if (it.size < 2) View.VISIBLE else View.GONE
                screen.destinationInfoAdapter.submitList(it)
            }
        }
        scope.launch {
            screen.viewModel.getAllOrders()
        }
        scope.launch {
            screen.viewModel.orders.collectLatest {
                if (it is UIState.Success) {
                    val orders = it.data
                    // A null list counts as zero, so the badge is hidden; loading or failed states
                    // leave the badge as it was.
                    if (orders?.size ?: 0 > 0) {
                        screen.binding.tvOrderCount.visibility = View.VISIBLE
                        screen.binding.tvOrderCount.text = orders?.size.toString()
                    } else {
                        screen.binding.tvOrderCount.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }


}
