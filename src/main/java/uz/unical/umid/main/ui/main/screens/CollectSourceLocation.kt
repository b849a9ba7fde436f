/*
 * Puts the source location's address into a label on each screen whenever the view model emits a
 * location.
 */
package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.main.databinding.ScreenOrderOptionsBinding

internal suspend fun ArrivingCarScreen.collectSourceLocation() {
    viewModel.sourceLocation.collectLatest {
        binding.bottomSheetAdditionalFeature.currentNameTv.text = it.address
    }
}

/**
 * The binding parameter shadows the screen's own binding inside this function.
 */
internal suspend fun OrderOptionsScreen.collectSourceLocation(binding: ScreenOrderOptionsBinding) {
    viewModel.sourceLocation.collectLatest {
        binding.firstLocationTv.text = it.address
    }
}
