package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ArrivingCarScreen.collectSourceLocation() {
    // Only the newest address matters; a stale update is dropped when a newer location arrives.
    viewModel.sourceLocation.collectLatest {
        binding.bottomSheetAdditionalFeature.currentNameTv.text = it.address
    }
}
