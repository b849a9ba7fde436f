/*
 * Combines the selected tariff with the additional features and writes the total, followed by the
 * currency string, into the price view. It recomputes whenever either flow emits.
 */
package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import uz.unical.umid.core.R as core_R

private suspend fun OrderOptionsScreen.collectSelectedTariffAndFeatures() {
    viewModel.selectedTariffState.combine(
        viewModel.additionalFeatures
    ) { selectedTariff, additionalFeatures ->
        selectedTariff to additionalFeatures
    }.collectLatest { pair ->
        val featuresPrice = pair.second.filter { it.isSelected }.sumOf { it.price }
        var totalPrice = 0.0
        // Features count only when a tariff is set. For example, regularPrice 10000, squarePayment
        // 2 and selected features 5000 give 25000. With no tariff the total stays 0.0.
        pair.first?.let { tariff ->
            tariffPrice = (tariff.regularPrice * pair.first?.squarePayment!!.toDouble()
                ) + featuresPrice

            totalPrice = tariffPrice
        }
        // A repeat order adds its stored price on top of the total.
        if(viewModel.repeatOrderUiState.value.isRepeatOrder) totalPrice += viewModel.repeatOrderUiState.value.orderPrice

        if (binding.priceTV.isEllipsized) {
            val priceText = "$totalPrice ${getString(core_R.string.sum)}"
            binding.priceTV.text = priceText
        } else {
            val priceText = "$totalPrice ${getString(core_R.string.sum)}"
            binding.priceTV.text = priceText
        }
    }
}
