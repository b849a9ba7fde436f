/*
 * Forwards each successful nearest-drivers list, with the night-theme flag, to the map controller,
 * but only while nearDriversListenJob is active; other states are ignored.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.utils.isNightAppTheme

// scope is the launching coroutine's scope, handed on to the map controller
internal suspend fun MainScreen.collectNearestDrivers(scope: CoroutineScope) {

    viewModel.nearestDrivers.collectLatest {
        if (it is UIState.Success) {
            if (nearDriversListenJob != null && nearDriversListenJob!!.isActive) {
                // Null data is passed as an empty list.
                mapController?.updateNearDrivers(it.data.orEmpty(), scope, requireContext().isNightAppTheme())
            }
        }
    }

}
