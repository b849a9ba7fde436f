/*
 * Starts the main screen's background work, launching each block as its own child coroutine of the
 * receiver scope, so all run concurrently and end when that scope is cancelled; only destination
 * changes drive route drawing here.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import uz.unical.umid.main.databinding.ScreenMainBinding

internal suspend fun CoroutineScope.collectMainFlows(screen: MainScreen, binding: ScreenMainBinding) {
    launch {
        // The fetched currency goes into Config.CURRENCY; then the stored one is followed
        screen.viewModel.getSettings().onEach(storeCurrency).collect()
        // This collection starts only after the settings flow above completes, since collect
        // suspends until then.
        screen.viewModel.getSetting().onEach(ignoreSetting).collect()
    }
    launch {
        screen.viewModel.listenOrderCount(this, screen.requireContext())
    }
    launch {
        screen.viewModel.listenActiveOrder(this)
    }
    launch {
        screen.viewModel.getSafety()
    }
    launch {
        screen.viewModel.listenGetOnMap(this)
    }
    launch {
        // collectLatest cancels a pending delay and direction request when newer locations arrive,
        // so bursts of updates fetch directions only for the last one.
        screen.viewModel.destinationLocations.collectLatest { locations ->
            if (locations.isEmpty()) {
                screen.mapController?.removeDirection()
                screen.mapController?.removeExitPolyline()
            } else {
                delay(404L)
                screen.viewModel.getGoDirection()
            }
        }
    }
    launch {
        delay(404L)
        screen.detectCurrentLocation(false)
    }
    launch { UnseenNotificationsCollector(screen, binding).collect() }
    launch { LoaderCollector(screen).collect() }
    launch { screen.collectNearestDrivers(this) }
    launch { screen.collectArrivingCabLocation() }
    launch { screen.requestBalance() }
    launch { screen.subscribeToUserTopics() }
}
