package uz.unical.umid.main.ui.main.screens

import android.view.View
import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.core.data.UIState

internal suspend fun ArrivingCarScreen.collectOrders() {
    viewModel.orders.collectLatest { state ->
        if (state is UIState.Success) {
            if ((state.data?.size ?: 0) > 0) {
                binding.tvOrderCount.visibility = View.VISIBLE
                binding.tvOrderCount.text = state.data?.size.toString()
            } else {
                // INVISIBLE keeps the badge's space, so the layout does not shift; null data
                // counts as zero.
                binding.tvOrderCount.visibility = View.INVISIBLE
            }
        }
    }
}
