/*
 * Mirrors the size of the view model's orders list into a count label on two screens, acting only
 * on success states.
 */
package uz.unical.umid.main.ui.main.screens

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.core.data.UIState

internal suspend fun ArrivingCarScreen.collectOrders() {
    viewModel.orders.collectLatest { state ->
        if (state is UIState.Success) {
            // A null list counts as zero and hides the label; three orders show "3".
            if ((state.data?.size ?: 0) > 0) {
                binding.tvOrderCount.visibility = View.VISIBLE
                binding.tvOrderCount.text = state.data?.size.toString()
            } else {
                binding.tvOrderCount.visibility = View.INVISIBLE
            }
        }
    }
}

internal suspend fun OrderOptionsScreen.collectOrders() {
    viewModel.orders.collectLatest {
        // Loading or failed states leave the label as it was.
        if (it !is UIState.Success) return@collectLatest
        if ((it.data?.size ?: 0) > 0) {
            binding.tvOrderCount.isVisible = true
            binding.tvOrderCount.text = it.data?.size.toString()
        } else {
            binding.tvOrderCount.isInvisible = true
        }
    }
}
