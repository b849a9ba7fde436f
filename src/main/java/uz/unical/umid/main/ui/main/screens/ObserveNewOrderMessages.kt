/*
 * Shows the new-message icon only while the shared message map has a non-null entry for the active
 * order's id, observed for the view's lifecycle.
 */
package uz.unical.umid.main.ui.main.screens

import android.view.View
import uz.unical.umid.domain.utils.Variables

internal fun ArrivingCarScreen.observeNewOrderMessages() {
    Variables.newOrderMessages.observe(viewLifecycleOwner) { data ->
        val showMessageIcon = data?.get(viewModel.activeOrder.value?.id)
        if (showMessageIcon != null) {
            binding.newMessageIcon.visibility = View.VISIBLE
        } else {
            binding.newMessageIcon.visibility = View.GONE
        }
    }
}
