package uz.unical.umid.main.ui.main.screens

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState

class CarSearchScreenCollectFlow2(private val instance: CarSearchScreen) :
    suspend (CoroutineScope) -> Unit {

    /**
     * collectLatest suspends until its flow ends, so each collector gets its own child coroutine;
     * collecting in sequence would leave the later ones waiting.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): Unit {
        p1.launch {
            // The card list request waits 404 ms while the search timer starts at once.
            delay(404)
            instance.viewModel.getCardList()
        }
        p1.launch {
            instance.runSearchTimer(this)
        }
        p1.launch {
            instance.collectActiveOrder()
        }
        p1.launch {
            instance.collectCancelOrderState()
        }
        p1.launch {
            instance.collectPaymentType()
        }
        p1.launch {
            instance.viewModel.sourceLocation.collectLatest {
                // A null address clears the label to empty text.
                instance.binding.bottomSheetAdditionalFeature.currentNameTv.text =
                    it.address ?: ""
            }
        }
        p1.launch {
            instance.viewModel.destinationLocations.collectLatest {
                // The add-stop row shows only below two destinations: one destination shows it,
                // two hides it.
                instance.binding.bottomSheetAdditionalFeature.addStopLayout.visibility = if (it.size < 2) View.VISIBLE else View.GONE
                instance.binding.bottomSheetAdditionalFeature.dividerAddStop.root.visibility = if (it.size < 2) View.VISIBLE else View.GONE
                instance.destinationInfoAdapter.submitList(it)
            }
        }
        p1.launch {
            instance.viewModel.getAllOrders()
        }
        p1.launch {
            instance.viewModel.orders.collectLatest {
                if (it is UIState.Success) {
                    val orders = it.data
                    // A null list counts as zero and hides the badge. Non-Success states leave the
                    // badge as it was.
                    if (orders?.size ?: 0 > 0) {
                        instance.binding.tvOrderCount.visibility = View.VISIBLE
                        instance.binding.tvOrderCount.text = orders?.size.toString()
                    } else {
                        // INVISIBLE keeps the badge's layout space, so nearby views do not shift.
                        instance.binding.tvOrderCount.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }


}
