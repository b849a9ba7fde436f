/*
 * Holds the main screen's order state in flows and fills them from repository streams.
 * listenActiveOrder watches stored orders and picks the current order or the placeholder with id
 * "-1". On the first emission it resets that placeholder and writes it back; later it copies the
 * order's fields into the source, destination, payment, comment, someone-else and air-conditioning
 * flows. Other methods collect repository flows for map visibility, address history and active
 * orders, or launch one-shot repository writes in viewModelScope.
 */
package uz.unical.umid.main.ui.main.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.data.model.main.UIPaymentType
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.domain.utils.ktx.loggerD
import uz.unical.umid.domain.utils.ktx.set
import uz.unical.umid.main.data.models.UIOrderForSomeone
import uz.unical.umid.main.data.repositories.MainRepository

@HiltViewModel
class MainViewModel @Inject constructor(
    private val mainRepository: MainRepository
) : ViewModel() {

    private val _loader = MutableStateFlow(false)
    /**
     * Starts true and is set false by both branches of the first handled emission, so the
     * placeholder reset runs at most once per instance.
     */
    var isFirst = true

    // map state
    private val _onMapState = MutableStateFlow(false)

    // base needed states
    internal val _sourceLocation = MutableStateFlow(UILocationWithAddress())
    internal val _activeOrder = MutableStateFlow(UIOrder())
    private val _activeOrderState = MutableStateFlow(OrderState.INITIAL)
    internal val _airConditionState = MutableStateFlow(false)
    internal val _orderForSomeoneState = MutableStateFlow(
        UIOrderForSomeone()
    )
    internal val _destinationLocations = MutableStateFlow(listOf<UILocationWithAddress>())
    internal val _paymentTypeState = MutableStateFlow(UIPaymentType())
    internal val _commentState = MutableStateFlow("")

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends, and a late collector still receives the
     * most recent location.
     */
    internal val _yourLocation =
        MutableSharedFlow<UILocationWithAddress>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    // reserve history and active orders states
    private val _orderHistoryLocationState = MutableStateFlow(UIState.init<List<UIAddressByText>>())
    private val _activeOrdersState: MutableStateFlow<UIState<List<UIOrder>>> =
        MutableStateFlow(UIState.init())

    /**
     * Makes getActiveOrders subscribe only once, so repeated calls don't add a second collector
     * that clears uiRateList again.
     */
    private var calledGetActiveOrders = false

    /**
     * The caller's scope owns this collection, so calling it twice creates two collectors acting
     * on the same emissions.
     */
    fun listenActiveOrder(scope: CoroutineScope) {
        // The order is the one whose id equals Variables.currentOrderId, or "-1" when that id is
        // null; otherwise the "-1" order is used, and if neither exists the emission is skipped.
        // For example, a current id "42" that is absent from the list falls back to the
        // placeholder.
        mainRepository.getAllOrders()
            .onEach { orderList ->
                val order =
                    orderList.find { it.id == Variables.currentOrderId ?: "-1" }
                        ?: orderList.find { it.id == "-1" } ?: return@onEach
                // This runs only on the first emission, only for the placeholder, and only with no
                // pending openLatLng. Variables.firstSourceLocation is nulled after use so it is
                // applied once.
                if (isFirst && order.id == "-1" && Variables.openLatLng == null) {
                    isFirst = false
                    order.state = OrderState.INITIAL.value
                    order.destinationLocations = listOf()
                    order.tariffId = null
                    order.tariffName = null
                    if (Variables.firstSourceLocation != null) {
                        order.sourceLocation = Variables.firstSourceLocation!!
                        Variables.firstSourceLocation = null
                    }
                    mainRepository.insertOrder(order)
                } else {
                    isFirst = false
                    // a holds for any stored state other than SEARCHING_DRIVERS, CREATED or
                    // INITIAL.
                    val a = order.state != OrderState.SEARCHING_DRIVERS.value
                            && order.state != OrderState.CREATED.value
                            && order.state != OrderState.INITIAL.value
                    // b catches a stored SEARCHING_DRIVERS while the local state is already
                    // further on. For example, local IN_PROGRESS with stored SEARCHING_DRIVERS
                    // makes b true, so the local state is set back to SEARCHING_DRIVERS.
                    val b = order.state == OrderState.SEARCHING_DRIVERS.value &&
                            (_activeOrderState.value == OrderState.CAR_ARRIVED ||
                                    _activeOrderState.value == OrderState.CAR_ACCEPTED ||
                                    _activeOrderState.value == OrderState.IN_PROGRESS ||
                                    _activeOrderState.value == OrderState.WAITING)
                    if (a || b || Variables.openLatLng != null) {

                        loggerD("bbb update active order state from LISTEN_ACTIVE_ORDER: ${OrderState.run { order.state.orderState }}")

                        // The state is published before the detail flows, so its collectors can
                        // see the new state while the order fields still hold old values.
                        _activeOrderState.value = OrderState.run { order.state.orderState }

                        _activeOrder.value = order

                        _sourceLocation.value = order.sourceLocation
                        _yourLocation.emit(order.sourceLocation)

                        _destinationLocations.value = order.destinationLocations
                        _paymentTypeState.emit(
                            UIPaymentType(
                                order.paymentType,
                                order.cardId,
                                order.cardNumber
                            )
                        )
                        _commentState.value = order.comment
                        _orderForSomeoneState.value = UIOrderForSomeone(
                            order.isForSomeone,
                            order.someoneName,
                            order.someonePhoneNumber
                        )
                        _airConditionState.value = order.airConditioner

                        // A pending openLatLng only becomes a destination when the active order is
                        // the placeholder, but it is nulled in either case, so it is consumed
                        // once.
                        if (Variables.openLatLng != null) {
                            activeOrder.value?.let {
                                if (it.id == "-1") {
                                    Variables.canGetSourceLocation = false
                                    clearDestination()
                                    addDestination(
                                        Variables.openLatLng!!.latitude,
                                        Variables.openLatLng!!.longitude
                                    )
                                    setOrderState(OrderState.ORDER_OPTIONS)
                                    // This runs in viewModelScope on IO rather than in the
                                    // listener's scope, so it isn't cancelled with that scope.
                                    viewModelScope.launch(Dispatchers.IO) {
                                        _orderOptionsUpdate()
                                    }
                                }
                            }

                            Variables.openLatLng = null
                        }
                    }
                }
            }
            .launchIn(scope)
    }

    fun listenGetOnMap(scope: CoroutineScope) {
        mainRepository.getOnMap()
            .onEach {
                _onMapState.value = it
            }
            .launchIn(scope)
    }

    /**
     * Each call starts a new collection, as listenGetOnMap does.
     */
    fun getAddressesByText() {
        mainRepository.getAddressesByText()
            .onEach { uiState ->
                _orderHistoryLocationState.set(uiState)
            }
            .launchIn(viewModelScope)
    }

    fun updateUserLocation(uiLocation: UILocation) = viewModelScope.launch {
        mainRepository.updateUserLocation(uiLocation)
    }

    fun getActiveOrders() {
        if (!calledGetActiveOrders) {
            calledGetActiveOrders = true
            mainRepository.getActiveOrders()
                .onEach { uiState ->
                    uiRateList.clear()
                    uiRateList.addAll(getAllRate())
                    _activeOrdersState.set(uiState)
                }.flowOn(IO)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Returns the launched Job, so the caller can wait for or cancel the write.
     */
    fun clearAndInsertAll(list: List<UIOrder>) = viewModelScope.launch {
        mainRepository.clearAndInsertAll(list)
    }

    fun setLoader(bool: Boolean) = viewModelScope.launch {
        _loader.emit(bool)
    }
}
