/*
 * Ties the order options screen to its view models and preferences. One coroutine in the screen's
 * lifecycle scope starts a set of child collectors each time the lifecycle reaches STARTED, and
 * cancels them when it drops below STARTED. Each child passes its flow to a collectPart extension
 * along with the screen, plus the binding when that helper needs views. The route and air
 * conditioning flows are merged so that order options are reloaded after any change to them.
 */
package uz.unical.umid.main.ui.main.screens

import android.text.Layout
import android.text.StaticLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.domain.utils.ktx.getDpi
import uz.unical.umid.main.databinding.ScreenOrderOptionsBinding

internal fun OrderOptionsScreen.collectFlow(binding: ScreenOrderOptionsBinding) {
    lifecycleScope.launch {
        // Collection restarts from scratch on every return to STARTED, so the helpers must
        // tolerate receiving values again.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each collector gets its own launch because a collect suspends until cancelled. Run
            // one after another in a single coroutine, the later flows would never be collected.
            launch {
                mainViewModel.networkState.collectPart1(this@collectFlow, binding)
            }

            launch {
                viewModel.orderOptionsList.collectPart2(this@collectFlow)
            }

            launch {
                viewModel.paymentState.collectPart3(this@collectFlow, binding)
            }

            launch {
                viewModel.paymentId.collectPart4(this@collectFlow, binding)
            }

            launch {
                viewModel.airConditionTripTime.collectPart5(this@collectFlow)
            }

            launch {
                viewModel.tripLoadingState.collectPart6(this@collectFlow, binding)
            }

            // Re-evaluates the order whenever the route or the air conditioning choice changes
            launch {
                // The combine emits nothing until all three flows have emitted at least once.
                // After that, any emission from one of them triggers a load with the latest value
                // of each.
                viewModel.sourceLocation
                    .combine(viewModel.destinationLocations) { sourceLocation, destinationLocations ->
                        sourceLocation to destinationLocations
                    }
                    .combine(viewModel.airConditionState) { (sourceLocation, destinationLocations), airConditionState ->
                        Triple(sourceLocation, destinationLocations, airConditionState)
                    }
                    .collect { (sourceLocation, destinationLocations, airConditionState) ->
                        viewModel.loadOrderOptions(sourceLocation, destinationLocations, airConditionState)
                    }
            }

            launch {
                viewModel.loadingState.collectPart10(this@collectFlow)
            }

            launch {
                viewModel.peopleCount.collectPart11(this@collectFlow, binding)
            }

            // The source location is collected again here, separately from the combine above, so
            // both collectors receive every value.
            launch {
                viewModel.sourceLocation.collectPart12(this@collectFlow)
            }

            launch {
                viewModel.isCreatingOrderState.collectPart13(this@collectFlow)
            }

            launch {
                viewModel.promocodeState.collectPart14(this@collectFlow)
            }

            launch {
                prefsManager.promocodeApplied.collectPart15(this@collectFlow)
            }
        }
    }
}
