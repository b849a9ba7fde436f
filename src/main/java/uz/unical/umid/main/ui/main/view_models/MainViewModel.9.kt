/*
 * Builds orders from the current screen state and passes them to MainRepository, forwards chat
 * messages for the active order, submits ratings, and wraps the repository's stored rating
 * records. Most calls launch in viewModelScope, so their repository work is cancelled when the
 * ViewModel is cleared, while getAllRate suspends in the caller's coroutine instead. The
 * repository flows for sending and rating are collected into _sendMessageState and _rateState. The
 * stars and orderComment fields hold the pending rating that rateOrder(reasons) reads.
 */
package uz.unical.umid.main.ui.main.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.enums.main.PaymentType
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.ktx.set
import uz.unical.umid.main.data.models.UIRateReason
import uz.unical.umid.main.data.models.UITariff
import uz.unical.umid.main.data.repositories.MainRepository

// This file shows one part of the MainViewModel class: the operations that write orders,
// send chat messages, rate orders and manage ratings. The listed members below are declared
// elsewhere in the class and are used by this code:
//   val sourceLocation: StateFlow<UILocationWithAddress>
//   val destinationLocations: StateFlow<List<UILocationWithAddress>>
//   val uiUserProfile: StateFlow<UIUserProfile>
//   val airConditionState: StateFlow<Boolean>
//   val cardListState: StateFlow<List<UICard>>
//   val orderForSomeoneState: StateFlow<UIOrderForSomeone>
//   val commentState: StateFlow<String>
//   fun setActiveOrder(uiOrder: UIOrder)
class MainViewModel(private val mainRepository: MainRepository) :
    ViewModel() {
    /**
     * Fallback order state for new orders when insertAndDelete gets no explicit orderState.
     */
    private val _activeOrderState: MutableStateFlow<OrderState>
    private val _activeOrder: MutableStateFlow<UIOrder?>
    val activeOrder: StateFlow<UIOrder?>
    /**
     * Tariff chosen for the next order; when it is null the order has no tariff id, name or image,
     * and its price is 0.0.
     */
    private val _selectedTariffState: MutableStateFlow<UITariff?>

    fun insertAndDelete(id: String, orderState: OrderState? = null) =
        viewModelScope.launch {
            // Payment defaults to cash with no card unless a card flagged isMain is found. If
            // several cards are flagged, the last one in the list wins.
            var paymentType = PaymentType.CASH.value
            var cardId: String? = null
            var cardNumber: String? = null
            cardListState.first().forEach {
                if (it.isMain) {
                    paymentType = PaymentType.CARD.value
                    cardId = it.id
                    cardNumber = it.number
                }
            }
            // isMainOrder is true when there is no active order or the current one is still
            // active. An explicit orderState argument overrides _activeOrderState.
            val order = UIOrder(
                id = id,
                paymentType = paymentType,
                cardId = cardId,
                cardNumber = cardNumber,
                locationWithAddress = sourceLocation.value,
                locationWithAddresses = destinationLocations.value,
                isMainOrder = activeOrder.value == null || activeOrder.value?.isActive == true,
                isConditioner = airConditionState.value,
                orderState = orderState?.value ?: _activeOrderState.value.value,
                isOrderForSomeone = orderForSomeoneState.value.orderForSomeone,
                someoneName = orderForSomeoneState.value.someoneName,
                somePhone = orderForSomeoneState.value.someonePhone,
                tariffId = _selectedTariffState.value?.id,
                tariffName = _selectedTariffState.value?.name,
                tariffImage = _selectedTariffState.value?.mapImage,
                clientPhone = uiUserProfile.value?.phoneNumber!!,
                clientName = uiUserProfile.value?.firstName!!,
                clientLastName = uiUserProfile.value?.lastName,
                comment = commentState.value,
                deliveryTime = Utilities.getCurrentDate(Utilities.server),
                duration = "",
                price = _selectedTariffState.value?.price ?: 0.0,
                additionalFeatures = _activeOrder.value?.additionalFeatures,
                useBalance = _activeOrder.value?.useBalance,
            )
            // setActiveOrder is reached only after mainRepository.insertAndDelete returns, so the
            // order is handed to the repository before it becomes active.
            mainRepository.insertAndDelete(
                uiOrder = order,
            )
            setActiveOrder(
                uiOrder = order
            )
        }
    /**
     * Rendezvous channel: each send suspends until a collector receives the state, so the flow in
     * send pauses while nobody is receiving.
     */
    private val _sendMessageState = Channel<UIState<String>>()
    /**
     * Requires an active order, because its id is read with a non-null assertion. Every state the
     * repository flow emits is forwarded to _sendMessageState.
     */
    fun send(text: String) = mainRepository.send(activeOrder.value!!.id, text).onEach {
        _sendMessageState.send(it)
    }.launchIn(viewModelScope)

    private val _rateState = MutableStateFlow<UIState<String?>?>(null)
    /**
     * Pending rating for rateOrder(reasons); a value of 0 or null means no rate and no comment are
     * sent.
     */
    private var stars: Float? = null
    private var orderComment: String? = null

    /**
     * Reasons are looked up by whole stars: 4.5 stars picks key 4, null picks key 0, and a missing
     * key sends an empty list. Without an active order the id "-1" is sent.
     */
    fun rateOrder(reasons: Map<Int, List<UIRateReason>>) {
        mainRepository.rateOrder(
            id = activeOrder.value?.id ?: "-1",
            rate = stars?.let {
                if (it != 0F) it.toDouble() else null
            },
            comment = stars?.let {
                if (it != 0F) orderComment else null
            },
            reasons = reasons[stars?.toInt() ?: 0]?.map { it.id } ?: emptyList(),
        ).onEach {
            _rateState.set(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Rates a past order by its id directly, without reading stars or orderComment and without
     * updating _rateState.
     */
    fun rateOrder(id: String, stars: Double?, orderComment: String?) = viewModelScope.launch {
        mainRepository.rateHistoryOrder(id, stars, orderComment)
    }

    /**
     * Saves a rating record through the repository; the result is not exposed to the UI.
     */
    fun insert(id: String, rate: Double?, comment: String?) =
        viewModelScope.launch {
            mainRepository.insert(id, rate, comment)
        }


    /**
     * Runs in the caller's coroutine rather than viewModelScope, so the caller must be suspending.
     */
    suspend fun getAllRate() = mainRepository.getAllRate()
    fun deleteRate(id: String) = viewModelScope.launch {
        mainRepository.deleteRate(id)
    }

    /**
     * Fire-and-forget like deleteRate; callers get only the Job, not a completion result.
     */
    fun deleteAllRate() = viewModelScope.launch {
        mainRepository.deleteAllRate()
    }
}
