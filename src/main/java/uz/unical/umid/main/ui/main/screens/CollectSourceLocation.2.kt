package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.main.databinding.ScreenOrderOptionsBinding

private suspend fun OrderOptionsScreen.collectSourceLocation(binding: ScreenOrderOptionsBinding) {
    // collectLatest drops a pending update when a newer location arrives, so only the newest
    // address is shown.
    viewModel.sourceLocation.collectLatest {
        binding.firstLocationTv.text = it.address
    }
}
