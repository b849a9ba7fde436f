/*
 * Re-checks the main bottom sheet design with the source location id when either the selected
 * tariff or the source location changes.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.flow.combine

private suspend fun MainScreen.mainScreenCollectFlow23() {

    // Emits only once both flows have a value.
    combine(
            viewModel.selectedTariffState,
            viewModel.sourceLocation,
            { selectedTariff, sourceLocation ->
                    selectedTariff to sourceLocation
            }
    )
            .collect { (_, sourceLocation) ->
                checkMainBottomSheetDesign(sourceLocation?.id)
            }

}
