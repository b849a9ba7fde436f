package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.flow.collectLatest

private suspend fun OrderOptionsScreen.collectAdditionalFeatures() {
    viewModel.additionalFeatures.collectLatest { selectedFeatures ->
        // Mark each shown feature as selected if it is in the selected list
        val currentAdditionalFeatures = additionalFeaturesAdapter.currentList.map {
            // A null selection list leaves every feature unselected, since find then yields null.
            val find = selectedFeatures?.find { select -> select.id == it.id }
            it.copy(isSelected = find != null)
        }
        additionalFeaturesAdapter.submitList(currentAdditionalFeatures)
    }
}
