/*
 * Writes the view model's latest location address into the map layout's address field.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.core.R
import uz.unical.umid.main.databinding.ScreenMainBinding

internal class YourLocationCollector(
    private val screen: MainScreen,
    private val binding: ScreenMainBinding
) {
    suspend fun collect() {
        screen.viewModel.yourLocation.collectLatest {

            // A blank or whitespace-only address shows the checking placeholder until a non-blank
            // address arrives.
            if (it.address.isBlank()) {
                binding.mapLayout.yourAddressInput
                    .setText(screen.getString(R.string.checking))
            } else {
                binding.mapLayout.yourAddressInput.setText(it.address)
            }
        }
    }
}
