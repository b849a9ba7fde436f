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
        // Collectors are cancelled when the screen drops below STARTED and relaunched on return,
        // so every flow below is collected afresh after each restart.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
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
                // combine waits until all three flows have emitted once; after that, a change in
                // any one reloads the options with the latest values of all three.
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

            // Map controls and the route summary for the chosen destinations
            launch {
                // The plus button shows only for one to three stops, so it is hidden with no stops
                // and once four are chosen.
                viewModel.destinationLocations.collectLatest { destinationLocations ->
                    binding.plusImg.isVisible = destinationLocations.size in 1..3

                    // One to four stops draws the route and hides the animated pin; no stops or
                    // more than four brings the pin back and stops drawing.
                    if (destinationLocations.size in 1..4) {
                        parentScreen.isVisibleLottiePin(false)
                        viewModel.canPinAnimate = false
                        viewModel.canDraw = true
                        binding.requestLocationBtn.isVisible = false
                        binding.requestLocationBtn.setImageResource(R.drawable.ic_bounds2)
                    } else {
                        viewModel.canDraw = false
                        parentScreen.isVisibleLottiePin(true)
                        viewModel.canPinAnimate = true
                        binding.requestLocationBtn.isVisible = true
                        binding.requestLocationBtn.setImageResource(R.drawable.ic_slope_navigate)
                    }

                    val secondLocationTvText = StringBuilder()

                    // Addresses join as "A -> B -> C". A blank first address leaves the builder
                    // blank, so the next one is appended without the arrow.
                    destinationLocations.forEach { destinationLocation ->
                        if (secondLocationTvText.isBlank()) {
                            secondLocationTvText.append(destinationLocation.address)
                        } else {
                            secondLocationTvText.append(" -> ").append(destinationLocation.address)
                        }
                    }

                    // Measures the route text to see whether it fits in two lines
                    val builder = StaticLayout.Builder.obtain(
                        secondLocationTvText, 0, secondLocationTvText.length,
                        binding.secondLocationTv.paint,
                        Utilities.displaySize.x - (if (destinationLocations.size in 1..3) 137 else 80).getDpi()
                    )
                        .setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
                        .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)


                    // The available width is the display width minus 137 dp while the plus button
                    // shows, otherwise minus 80 dp.
                    val layout = builder.build()

                    // Past two lines, the full route gives way to R.string.d_stops filled with the
                    // stop count, e.g. 3.
                    if (layout.lineCount <= 2) {
                        binding.secondLocationTv.text = secondLocationTvText.toString()
                    } else {
                        binding.secondLocationTv.text =
                            getString(R.string.d_stops, destinationLocations.size)
                    }
                }
            }

            launch {
                viewModel.orderForSomeoneState.collectLatest { orderForSomeoneState ->
                    binding.tvOrderSomeoneInfo.isVisible = orderForSomeoneState.orderForSomeone

                    // The name wins over the phone; if both are null the text is empty.
                    binding.tvOrderSomeoneInfo.text =
                        orderForSomeoneState.someoneName ?: orderForSomeoneState.someonePhone ?: ""
                }
            }

            launch {
                viewModel.loadingState.collectPart10(this@collectFlow)
            }

            launch {
                viewModel.peopleCount.collectPart11(this@collectFlow, binding)
            }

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
