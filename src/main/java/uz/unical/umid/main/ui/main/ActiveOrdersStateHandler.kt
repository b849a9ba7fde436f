/*
 * Reconciles a freshly loaded list of active orders with locally saved rates, then stores the
 * unrated orders and replays the saved rates. On success it drops rates whose orders are gone,
 * removes already-rated orders from the new list and marks the current active order, falling back
 * to the first order. On failure, validation errors go to the screen's root view, and other errors
 * retry the load after a delay.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.delay
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.ktx.setValidationErrors

internal suspend fun MainScreen.handleActiveOrdersState(state: UIState<List<UIOrder>>) {
    when (state) {
        is UIState.Success -> {
            viewModel.calledGetActiveOrders = false
            state.data?.let {
                val newList = it.toMutableList()
                if (newList.isNotEmpty()) {
                    // Drop saved rates whose orders are no longer among the active ones
                    var i = 0
                    // Index loop because items are removed while iterating; i-- then i++ keeps i
                    // on the element that slid into the freed slot. With rates [A,B,C] and only C
                    // active: A is removed at 0, B then sits at 0 and is removed, C stays.
                    while (i < viewModel.uiRateList.size) {
                        if (newList.all { newOrder -> newOrder.id != viewModel.uiRateList[i].id }) {
                            // The stored rate is deleted before removeAt, while index i still
                            // points at it.
                            viewModel.deleteRate(viewModel.uiRateList[i].id)
                            viewModel.uiRateList.removeAt(i)
                            i--
                        }
                        i++
                    }
                    var containsActivePosition = false
                    i = 0
                    while (i < newList.size) {
                        // Go through the rate list and check order has been rated already
                        // if it is rated already remove it from a list
                        var hasNotBeenRated = true
                        for (rate in viewModel.uiRateList) {
                            // After removeAt(i--), i may be -1, so getOrNull returns null and the
                            // remaining rates in this inner loop match nothing.
                            if (rate.id == newList.getOrNull(i)?.id) {
                                newList.removeAt(i--)
                                hasNotBeenRated = false
                            }
                        }
                        if (hasNotBeenRated) {
                            // Only unrated orders are compared with the current active order's id.
                            if (newList.getOrNull(i)?.id == viewModel.activeOrder.value?.id) {
                                newList.getOrNull(i)?.isActive = true
                                containsActivePosition = true
                            }
                        }
                        i++
                    }
                    // Removing rated orders can empty the list, in which case nothing is inserted.
                    if (newList.isNotEmpty()) {
                        if (!containsActivePosition) {
                            newList[0].isActive = true
                        }
                        viewModel.clearAndInsertAll(newList)
                    }
                    // Remaining saved rates are sent again after the list is stored.
                    viewModel.uiRateList.forEach {
                        viewModel.rateOrder(it.id, it.rate, it.comment)
                    }
                } else {
                    // An empty order list clears all saved rates, as null data does below.
                    viewModel.deleteAllRate()
                }
            } ?: viewModel.deleteAllRate()
        }

        is UIState.Fail -> {
            viewModel.calledGetActiveOrders = false
            binding?.let {
                if (state.code == ResponseCodes.VALIDATION_ERROR) {
                    setValidationErrors(it.root, state.dataValidation?.data)
                } else {
                    // Other failures retry after 2 s, and only while binding is non-null.
                    delay(2000)
                    viewModel.getActiveOrders()
                }
            }
        }

        else -> {}
    }
}
