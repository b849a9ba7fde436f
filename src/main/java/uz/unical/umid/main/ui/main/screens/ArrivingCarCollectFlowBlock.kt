/*
 * Subscribes an ArrivingCarScreen to each of its view model's streams. Each stream gets its own
 * coroutine in the given scope, and every emission goes to a screen method, a toast or a dialog.
 * With collectLatest, a newer value cancels any handling of an older one that is still running.
 * All collectors stop when the scope is cancelled. collect returns as soon as the coroutines are
 * launched and never waits on them itself.
 */
package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ArrivingCarCollectFlowBlock(private val screen: ArrivingCarScreen) {
    suspend fun collect(scope: CoroutineScope){
        scope.launch { screen.viewModel.loading.collectLatest { screen.baseLoading(it) } }
        scope.launch { screen.viewModel.internetError.collectLatest { screen.baseInternetError(it) } }
        scope.launch { screen.viewModel.throwable.collectLatest { screen.baseShowMessage(it) } }
        scope.launch { screen.viewModel.message.collectLatest { message ->
            if (message.isBlank()) return@collectLatest
            ToastUtils.showToast(context = screen.requireContext(), message = message)
        } }
        scope.launch { screen.viewModel.serverError.collectLatest { emergency ->
            val data = emergency.data ?: if (emergency.errorDescription.isNotBlank()) UserInfoData(errorDescription = emergency.errorDescription) else return@collectLatest
            EmergencyUtils.showEmergencyMessage(activity = screen.requireActivity(), data = data)
        } }
        scope.launch { screen.viewModel.orderStatistics.collectLatest { data ->
            if (data == null) return@collectLatest
            screen.setOrderStatistics(data = data)
        } }
        scope.launch { screen.viewModel.state.collectLatest { state ->
            screen.setState(state = state)
            // Only the two waiting states fetch settings; every other state does nothing beyond
            // setState.
            when (state) {
                PassengerState.ARRIVED_TO_DESTINATION_WAITING,
                PassengerState.ARRIVED_TO_START_WAITING -> screen.getSettings()
                PassengerState.ON_DESTINATION_TRAVELING -> Unit
                else -> Unit
            }
        } }
        scope.launch { screen.viewModel.order.collectLatest { data ->
            if (data == null) return@collectLatest
            screen.order = data
            screen.setOrder(data)
            // A null distance becomes 0 only after setOrder has already received this object.
            data.orderStatistics?.distanceInKms = data.orderStatistics?.distanceInKms ?: 0
            // A missing or blank startDate skips the timer, but the order is still stored and
            // shown above.
            if (data.startDate.isNullOrBlank()) return@collectLatest
            screen.setStartTimer(data.startDate)
        } }
        scope.launch { screen.viewModel.settings.collectLatest { data ->
            if (data == null) return@collectLatest
            screen.updateFreeMarks(data)
            // The hint is hint_title, a space, freeMarkMaximumKm, then marka with no space before
            // it, e.g. "<hint_title> 5<marka>".
            screen.setHintTitle(screen.resources.getString(R.string.hint_title)+" "+data.freeMarkMaximumKm + screen.getString(R.string.marka))
            if (data.driverInfoChanged){
                DialogUtils.showFineDialog(
                    context = screen.requireContext(),
                    setLayout = R.layout.dialog_standard, cancelable = true,
                    state = DialogData.MESSAGE,
                    message = screen.getString(R.string.driver_info_changed)
                )
            }
        } }
    }
}
