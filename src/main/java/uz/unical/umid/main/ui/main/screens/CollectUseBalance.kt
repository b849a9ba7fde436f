/*
 * Mirrors the view model's use-balance value onto the switch; a differing value is set with the
 * listener detached, so only user taps reach that listener.
 */
package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.main.databinding.ScreenOrderOptionsBinding

internal suspend fun OrderOptionsScreen.collectUseBalance(binding: ScreenOrderOptionsBinding) {
    viewModel.getUseBalance().collectLatest { useBalance ->
        if (binding.switchUseBalance.isChecked == useBalance) return@collectLatest
        // Detach the listener so setting the state does not trigger it
        if (useBalance != null) {
            binding.switchUseBalance.setOnCheckedChangeListener(null)
            binding.switchUseBalance.isChecked = useBalance
        }
        // Also runs on null, which leaves the switch state untouched.
        binding.switchUseBalance.setOnCheckedChangeListener(useBalanceCheckedChangeListener)
    }
}
