/*
 * The view model passes order actions to MainRepository and exposes their progress through state
 * flows. Repository flows are collected in viewModelScope, so collection stops when the view model
 * is cleared. Most actions read activeOrder first and do nothing when it is null, but cancelOrder
 * then reports success instead.
 */
package uz.unical.umid.main.ui.main.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.ktx.set
import uz.unical.umid.main.data.repositories.MainRepository

class MainViewModel(
    private val mainRepository: MainRepository,
) : ViewModel() {

    /**
     * Holds the latest cancel request state: null until a cancel starts, then replaced by each
     * repository emission.
     */
    private val _cancelOrderState = MutableStateFlow<UIState<String>?>(null)

    /**
     * Holds the latest location update state: null until an update starts, then replaced by each
     * emission.
     */
    private val _updateOrderLocationsState = MutableStateFlow<UIState<String>?>(null)

    /**
     * Sends the active order's id, a new UILocation with only its source latitude and longitude,
     * and the given destinations; with no active order nothing is sent.
     */
    fun updateOrderLocations(destinationLocations: List<UILocation>) {
        activeOrder.value?.let {
            mainRepository.updateOrderLocations(
                it.id, UILocation(
                    latitude = it.sourceLocation.latitude,
                    longitude = it.sourceLocation.longitude
                ), destinationLocations
            ).onEach {
                _updateOrderLocationsState.set(it)
            }.launchIn(viewModelScope)
        }
    }

    /**
     * A blank id falls back to the active order's id, so with id " " and active order "42" both
     * calls use "42".
     */
    fun cancelOrder(comment: String?, cancelReasonIds: List<String>, id: String = "") {
        val order = activeOrder.value

        // isDeleted holds the Job from launchIn when an order is active, and null otherwise.
        val isDeleted = if (order != null) {
            // The delete runs in its own coroutine, so it has no fixed order relative to the
            // cancel request below.
            viewModelScope.launch {
                mainRepository.deleteOrder(id.ifBlank { order.id })
            }

            mainRepository.cancelOrder(
                id.ifBlank { order.id },
                comment,
                cancelReasonIds
            ).onEach {
                    _cancelOrderState.set(it)
                    // Only a successful cancel reloads the orders; an error just stays in the
                    // state flow.
                    if (it is UIState.Success<String>) getAllOrders()
                }
                .launchIn(viewModelScope)
        } else null

        // Without an active order there is nothing to cancel, so report success
        if (isDeleted == null) {
            viewModelScope.launch {
                _cancelOrderState.set(UIState.Success())
            }
        }
    }

    fun deleteOrder() = viewModelScope.launch {
        activeOrder.value?.id?.let {
            mainRepository.deleteAndEditActive(it)
        }
    }

    /**
     * Deletes by the given id, whatever the active order is.
     */
    fun deleteOrder(id: String) {
        viewModelScope.launch {
            mainRepository.deleteOrder(id)
        }
    }

    /**
     * Calls mainRepository.getUser inside a coroutine and returns its Job.
     */
    fun loadBalance() = viewModelScope.launch {
        mainRepository.getUser()
    }

    fun getUser() = mainRepository.getAgentIds()

    /**
     * The getter calls getBalance on every read.
     */
    val balance: Flow<Double>
        get() = mainRepository.getBalance()

    // Replaces the active order with a copy in the ORDER_OPTIONS state
    fun deleteOrderForOptions() = viewModelScope.launch {
        activeOrder.value?.let {
            // The copy gets id "-1" and takes its comment from commentState rather than from the
            // old order.
            val newOrder = UIOrder(
                tariffId = it.tariffId,
                tariffName = it.tariffName,
                tariffMapImage = it.tariffMapImage,
                state = OrderState.ORDER_OPTIONS.value,
                price = it.price,
                isForSomeone = it.isForSomeone,
                someoneName = it.someoneName,
                someonePhoneNumber = it.someonePhoneNumber,
                sourceLocation = it.sourceLocation,
                destinationLocations = it.destinationLocations,
                paymentType = it.paymentType,
                useBalance = it.useBalance,
                isActive = it.isActive,
                airConditioner = it.airConditioner,
                time = it.time,
                comment = commentState.value,
                cardId = it.cardId,
                cardNumber = it.cardNumber,
                id = "-1",
                userPhoneNumber = it.userPhoneNumber,
                userFirstName = it.userFirstName,
                userLastName = it.userLastName,
            )

            mainRepository.insertAndDelete(
                newOrder = newOrder,
                oldOrderId = activeOrder.value?.id?: "-1",
            ).also {
                // The new order becomes active only after insertAndDelete returns.
                setActiveOrder(newOrder)
            }
        }
    }

}
