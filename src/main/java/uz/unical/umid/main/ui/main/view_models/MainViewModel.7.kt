/*
 * Keeps main-screen ride state: the chosen payment type and card marks, the order-for-someone
 * details, the arriving driver's location, route directions and the results of payment and
 * main-card updates. Each method writes into a backing state holder and forwards the change to
 * MainRepository, collecting its flows in viewModelScope so the work stops when the ViewModel is
 * cleared. The two route requests each keep a job, so a new request cancels the one before it.
 */
package uz.unical.umid.main.ui.main.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uz.unical.umid.domain.data.model.extra.payment_type.UICard
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UIPaymentType
import uz.unical.umid.domain.utils.ktx.set
import uz.unical.umid.main.data.models.UIOrderForSomeone
import uz.unical.umid.main.data.repositories.MainRepository

class MainViewModel(
    private val mainRepository: MainRepository
) : ViewModel() {

    fun setPaymentType(uiPaymentType: UIPaymentType) = viewModelScope.launch {
        val list = arrayListOf<UICard>()
        // first() reads the current card list once, without staying subscribed to it.
        list.addAll(cardListState.first())
        // Only the card selected for this payment type stays marked as main
        list.forEach {
            it.main = it.id == uiPaymentType.cardId
        }
        _cardListState.emit(list)
        _paymentTypeState.emit(uiPaymentType)
        // The local state is emitted before this runs, so the screen updates before the payment
        // type is saved on IO.
        launch(IO) {
            updateCardPaymentType(uiPaymentType)
        }
    }

    fun setOrderForSomeoneState(
        orderForSomeone: Boolean,
        someoneName: String? = null,
        someonePhone: String? = null
    ) = viewModelScope.launch {
        _orderForSomeoneState.value =
            UIOrderForSomeone(orderForSomeone, someoneName, someonePhone)
        // "-1" is sent when there is no active order
        mainRepository.updateIsForSomeone(
            id = activeOrder.value?.id ?: "-1",
            isForSomeone = orderForSomeone,
            someoneName = someoneName,
            somePhone = someonePhone
        )
    }

    fun getDriverLocationByOrderId() {
        mainRepository.getDriverLocationByOrderId(activeOrder.value?.id ?: "-1")
            .onEach { _arrivingCabLocationState.set(it) }
            .launchIn(viewModelScope)
    }

    fun getCabArriveDirections(latitude: Double, longitude: Double) {
        // Cancelling the old job also stops its flow, because launchIn(this) ties the collection
        // to that job, so only the latest request reports results.
        cabArriveDirectionJob?.cancel()
        cabArriveDirectionJob =
            viewModelScope.launch {
                val destinations = arrayListOf<UILocation>()
                // The cab's position given by the caller is the origin, and the source location is
                // the only destination.
                destinations.add(
                    UILocation(sourceLocation.value.latitude, sourceLocation.value.longitude)
                )
                mainRepository.getDirection(
                    UILocation(latitude, longitude),
                    destinations
                ).onEach { result ->
                    onCabArriveDirection(result)
                }.launchIn(this)
            }
    }

    fun getGoDirection() {
        // With no destinations nothing is sent, and any earlier route job keeps running.
        if (destinationLocations.value.isNotEmpty()) {
            goDirectionJob?.cancel()
            goDirectionJob =
                viewModelScope.launch {
                    val destinations = arrayListOf<UILocation>()
                    destinationLocations.value.forEach {
                        destinations.add(
                            UILocation(
                                it.latitude, it.longitude
                            )
                        )
                    }
                    mainRepository.getDirection(
                        UILocation(sourceLocation.value.latitude, sourceLocation.value.longitude),
                        destinations
                    )
                        .onEach {
                            onGoDirectionResult(it)
                        }.launchIn(this)
                }
        }
    }

    fun updateOrderPaymentType(paymentType: String, cardId: String? = null) {
        // Without an active order no request is sent and the update state stays unchanged.
        activeOrder.value?.let {
            mainRepository.updateOrderPaymentType(it.id, paymentType, cardId)
                .onEach { state -> _updateOrderPaymentTypeState.set(state) }
                .launchIn(viewModelScope)
        }
    }

    fun setMainCard(cardId: String) {
        mainRepository.setMainCard(cardId)
            .onEach { _setMainCardState.set(it) }
            .flowOn(IO)
            .launchIn(viewModelScope)
    }
}
