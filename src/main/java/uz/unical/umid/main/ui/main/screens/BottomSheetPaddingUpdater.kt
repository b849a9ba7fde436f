/*
 * Waits 200 ms, then sets the main content's bottom padding to the parent screen's bottom sheet
 * container height and keeps the other three paddings.
 */
package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.delay
import uz.unical.umid.domain.utils.ktx.dpi
import uz.unical.umid.main.databinding.ScreenOrderOptionsBinding

class BottomSheetPaddingUpdater(
    private val binding: ScreenOrderOptionsBinding,
    private val screen: OrderOptionsScreen
) {
    suspend fun update() {
        delay(200)
        // If the parent screen, its binding or the container is null, 150.dpi is used instead.
        binding.mainContent.setPadding(
            binding.mainContent.paddingLeft,
            binding.mainContent.paddingTop,
            binding.mainContent.paddingRight,
            screen.parentScreen?.binding?.containerOrderOptionsBottomSheet?.height ?: 150.dpi
        )
    }
}
