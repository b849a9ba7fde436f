/*
 * Reflects the tariff loading state on the screen. Success fills the tabs and downloads map
 * images, loading shows the shimmer, and failure shows a toast or reloads once. The retried flag
 * limits the reload to one attempt.
 */
package uz.unical.umid.main.ui.main.screens

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.start
import uz.unical.umid.domain.utils.ktx.stop
import uz.unical.umid.main.databinding.ScreenOrderOptionsBinding
import uz.unical.umid.core.R as core_R

internal suspend fun OrderOptionsScreen.collectTariffsState(binding: ScreenOrderOptionsBinding) {
    // The state goes back to null 100 ms after each value; a null passed on would cancel the pending retry below.
    viewModel.tariffsState.filterNotNull().collectLatest {
        if (it is UIState.Success) {
            val data = it.data
            if (data != null) {
                // The tariff id is null when there is no active order, and it is handed to setTabs
                // together with the list.
                val orderId = viewModel.activeOrder.value?.tariffId
                tabLayoutController.setTabs(data, orderId)

                // Only tariffs that carry a map image are downloaded, into the app's files
                // directory.
                viewModel.downloadImages(data.mapNotNull { it.mapImage }, requireContext().filesDir)
            }

            this.binding.tabLayout.isVisible = true
            binding.shimmer.stop()
        } else if (it is UIState.Loading) {
            binding.shimmer.start()
            this.binding.tabLayout.isInvisible = true
        } else if (it is UIState.Fail) {
            // Returning here leaves retried untouched, so a later failure can still trigger the
            // single reload.
            if (it.data?.code == ResponseCodes.NOT_ENOUGH_DISTANCE_TO_ORDER.code) {
                binding.shimmer.stop()
                errorToast(getString(core_R.string.not_enough_distance_to_order))
                return@collectLatest
            }

            if (retried) {
                binding.shimmer.stop()

                // 24000: the service does not operate in this area
                if (it.data?.code == 24000) {
                    errorToast(getString(core_R.string.we_dont_work_here))
                }
            } else {
                // First failure: retry loading the tariffs once after a pause
                retried = true
                binding.shimmer.start()

                this.binding.tabLayout.isInvisible = true

                // Because of collectLatest, a new non-null state arriving during this pause
                // cancels the pending reload.
                delay(3000)
                viewModel.getTariffs()
            }


        }
    }
}
