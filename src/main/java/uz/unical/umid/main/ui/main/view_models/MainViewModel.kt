/*
 * Holds the state of the main map and order screen as pairs of a private mutable flow and a public
 * read-only view, so screens can observe the state while only this class and same-module code
 * (through the internal fields) write it. Two address-history queries pass through a 500 ms
 * debounce and flatMapLatest into repository flows, switching between plain history and search by
 * query length. One-shot signals to the UI travel through channels of capacity one, while order,
 * location, tariff, payment and rating data sit in StateFlows that always replay their latest
 * value. Currency text comes straight from MainRepository.
 */
package uz.unical.umid.main.ui.main.view_models

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.utils.DefaultDispatcher
import uz.unical.umid.core.utils.IODispatcher
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.enums.main.PaymentType
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.domain.data.model.extra.payment_type.UICard
import uz.unical.umid.domain.data.model.extra.settings.UIUserProfile
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.domain.data.model.main.UICabLocation
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.data.model.main.UINearestCar
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.data.model.main.UIPaymentType
import uz.unical.umid.domain.data.model.main.UISafety
import uz.unical.umid.domain.utils.Constants
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.domain.utils.ktx.loggerD
import uz.unical.umid.domain.utils.ktx.set
import uz.unical.umid.main.data.enums.ReasonsType
import uz.unical.umid.main.data.enums.SelectLocationState
import uz.unical.umid.main.data.mappers.LocationWithAddressUIMapper
import uz.unical.umid.main.data.models.UIDirection
import uz.unical.umid.main.data.models.UIOrderForSomeone
import uz.unical.umid.main.data.models.UIRate
import uz.unical.umid.main.data.models.UIRateReason
import uz.unical.umid.main.data.models.UIReason
import uz.unical.umid.main.data.models.UITariff
import uz.unical.umid.main.data.repositories.MainRepository
import uz.unical.umid.main.ui.main.view_models.downloadImages as downloadImagesTo
import uz.unical.umid.network.data.main.order.request.NetworkLocation
import uz.unical.umid.network.data.main.order.request.RequestNearestCars

/**
 * The context is a plain constructor parameter, not a property, so it is read only while fields
 * initialise (for the unknown-location string) and is not kept by the instance.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    internal val mainRepository: MainRepository,
    private val locationWithAddressUIMapper: LocationWithAddressUIMapper,
    @ApplicationContext context: Context
) : ViewModel() {

    /**
     * Field injection runs after the constructor, so neither dispatcher may be read from a
     * property initialiser; reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @DefaultDispatcher
    lateinit var DEFAULT: CoroutineDispatcher

    @Inject
    @IODispatcher
    lateinit var IO: CoroutineDispatcher

    private var cabArriveDirectionJob: Job? = null
    private var goDirectionJob: Job? = null
    private var setOnMapJob: Job? = null
    private var tariffJob: Job? = null
    private var lastLat: Double = 0.0

    /**
     * Fallback coordinates that fill _sourceLocation until a real position is written.
     */
    private val defaultCoordinates: Pair<Double, Double> =
        42.527373 to 69.770331

    private val _loader = MutableStateFlow(false)
    /**
     * Each access wraps _loader again with asStateFlow, but every wrapper reads the same
     * underlying value, so collectors never see different states.
     */
    val loader: StateFlow<Boolean> get() = _loader.asStateFlow()

    /**
     * Plain flags like this and isFirst are not observable; they live as long as the ViewModel, so
     * they keep their values across configuration changes but not across a new ViewModel.
     */
    var calledGetActiveOrders: Boolean = false

    private val _orderCount = MutableStateFlow<Int?>(null)
    val orderCount: StateFlow<Int?> get() = _orderCount.asStateFlow()

    var isFirst = true

    private val _onMapState = MutableStateFlow(false)

    /**
     * The initial source is the fallback pair plus the localised unknown_location text and false,
     * so observers always receive a complete location even before one is resolved.
     */
    internal val _sourceLocation = MutableStateFlow(
        UILocationWithAddress(
            defaultCoordinates.first, defaultCoordinates.second, context.getString(
                uz.unical.umid.core.R.string.unknown_location), (false))
    )
    val sourceLocation: StateFlow<UILocationWithAddress> get() = _sourceLocation.asStateFlow()

    /**
     * Starts as null, which observers can tell apart from any UIState value, including one that
     * holds an empty list.
     */
    private val _orderHistoryLocationState = MutableStateFlow<UIState<List<UIAddressByText>>?>(null)
    val orderHistoryLocationState = _orderHistoryLocationState.asStateFlow()

    private val _activeOrdersState = MutableStateFlow<UIState<List<UIOrder>>?>(null)
    val activeOrdersState: StateFlow<UIState<List<UIOrder>>?>
        get() = _activeOrdersState.asStateFlow()

    val uiRateList = arrayListOf<UIRate>()

    private val _activeOrderState = MutableStateFlow(OrderState.INITIAL)
    val activeOrderState: StateFlow<OrderState>
        get() = _activeOrderState.asStateFlow()

    internal val _activeOrder = MutableStateFlow<UIOrder?>(null)
    val activeOrder = _activeOrder.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until every current subscriber takes the value,
     * and a subscriber that arrives later never sees earlier locations; with no subscribers the
     * emitted value is simply dropped.
     */
    internal val _yourLocation = MutableSharedFlow<UILocationWithAddress>()
    val yourLocation: SharedFlow<UILocationWithAddress> get() = _yourLocation.asSharedFlow()

    /**
     * An empty list means no destination has been chosen yet.
     */
    internal val _destinationLocations = MutableStateFlow<List<UILocationWithAddress>>(listOf())
    val destinationLocations: StateFlow<List<UILocationWithAddress>> get() = _destinationLocations.asStateFlow()

    private val _uiUserProfile = MutableStateFlow<UIUserProfile?>(null)
    val uiUserProfile: StateFlow<UIUserProfile?> get() = _uiUserProfile.asStateFlow()

    private val _orderCreateState = MutableStateFlow<UIState<String>?>(null)
    val orderCreateState: StateFlow<UIState<String>?>
        = _orderCreateState.asStateFlow()

    internal val _airConditionState = MutableStateFlow(false)
    val airConditionState: StateFlow<Boolean> = _airConditionState.asStateFlow()

    /**
     * Only this class can change the selection mode; callers can read it but must go through this
     * class to switch it.
     */
    var selectLocationState = SelectLocationState.YOUR_LOCATION
        private set

    /**
     * Capacity one lets a single request wait until the UI receives it; a second trySend fails, or
     * a second send suspends, until then, and each value reaches exactly one receiver.
     */
    val requestCurrentLocation = Channel<Boolean>(1)
    val requestShowSearchAddressDialog = Channel<Unit>(1)
    val requestWorkDeepLink = Channel<Unit>(1)

    /**
     * Replay of one makes a collector that starts late still run the most recent query instead of
     * waiting for the next keystroke.
     */
    private val yourHistoryQuery = MutableSharedFlow<String>(1)

    /**
     * Queries less than 500 ms apart collapse to the last one, and flatMapLatest cancels the
     * previous repository flow when a new query passes. For example "ta" (length 2) loads plain
     * history, "tas" runs a search, and "   " is blank, so it loads history despite being 3
     * characters long. Each collector runs its own pipeline.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val yourHistoryList: Flow<UIState<List<UIAddressByText>>?> = yourHistoryQuery.debounce(500)
        .flatMapLatest {
            if ((it.isBlank() || it.length < 3))
                return@flatMapLatest mainRepository.getAddressesByText()

            mainRepository.getAddressesByText(it)
        }

    private val destinationHistoryQuery = MutableSharedFlow<String>(1)

    /**
     * Same rule as the source list, but against destination history: fewer than 3 characters or a
     * blank query loads history, anything else searches.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val destinationHistoryList: Flow<UIState<List<UIAddressByText>>?> =
        destinationHistoryQuery.debounce(500).flatMapLatest {
            if ((it.isBlank() || it.length < 3))
                return@flatMapLatest mainRepository.getAddressesByText()

            mainRepository.getAddressesByText(it)
        }

    private val _selectionLocation = MutableStateFlow<UILocationWithAddress?>(null)
    val selectionLocation: StateFlow<UILocationWithAddress?> get() = _selectionLocation.asStateFlow()

    internal val _tariffsState = MutableStateFlow<UIState<List<UITariff>>?>(null)
    val tariffsState: StateFlow<UIState<List<UITariff>>?> get() = _tariffsState.asStateFlow()

    private var lastTariffId: String = ""

    private val _cardListState = MutableStateFlow<List<UICard>>(listOf())
    val cardListState: StateFlow<List<UICard>> get() = _cardListState.asStateFlow()

    internal val _goDirectionLoadState = MutableStateFlow<UIState<Unit>?>(null)
    val goDirectionLoadState: StateFlow<UIState<Unit>?> get() = _goDirectionLoadState.asStateFlow()

    internal val _uiDirectionState = MutableStateFlow<UIDirection?>(null)
    val uiDirectionState: StateFlow<UIDirection?> get() = _uiDirectionState.asStateFlow()

    internal val _cabArriveDirectionLoadState = MutableStateFlow<UIState<Unit>?>(null)
    val cabArriveDirectionLoadState: StateFlow<UIState<Unit>?> = _cabArriveDirectionLoadState.asStateFlow()

    internal val _cabArriveDirectionState = MutableStateFlow<UIDirection?>(null)
    val cabArriveDirectionState: StateFlow<UIDirection?> get() = _cabArriveDirectionState.asStateFlow()

    private val _arrivingCabLocationState = MutableStateFlow<UIState<UICabLocation?>?>(null)
    val arrivingCabLocation: StateFlow<UIState<UICabLocation?>?> get() = _arrivingCabLocationState.asStateFlow()

    internal val _orderForSomeoneState = MutableStateFlow(UIOrderForSomeone(false, null, null))
    val orderForSomeoneState: StateFlow<UIOrderForSomeone> = _orderForSomeoneState.asStateFlow()

    private val _selectedTariffState = MutableStateFlow<UITariff?>(null)
    val selectedTariffState: StateFlow<UITariff?> get() = _selectedTariffState.asStateFlow()

    /**
     * A new order defaults to cash payment until the user picks another type.
     */
    internal val _paymentTypeState = MutableStateFlow(UIPaymentType(PaymentType.CASH.value))
    val paymentTypeState: StateFlow<UIPaymentType> = _paymentTypeState.asStateFlow()

    private val _setMainCardState = MutableStateFlow<UIState<String>?>(null)
    val setMainCardState: StateFlow<UIState<String>?> = _setMainCardState.asStateFlow()

    internal val _commentState = MutableStateFlow<String?>(null)
    val commentState: StateFlow<String?> get() = _commentState.asStateFlow()

    var orderComment: String? = null

    /**
     * Holds at most one unreceived camera-move signal, so repeated starts before the UI reacts do
     * not pile up when sent with trySend.
     */
    val onCameraMoveStartCalled = Channel<Unit>(1)

    var canPinAnimate = true

    var showTaxiNotFoundDialog = false

    private val _canDraw = MutableStateFlow(false)
    var canDraw: StateFlow<Boolean> = _canDraw.asStateFlow()

    private val _cancelOrderState = MutableStateFlow<UIState<String>?>(null)
    val cancelOrderState: StateFlow<UIState<String>?> = _cancelOrderState.asStateFlow()

    private val _updateOrderPaymentTypeState = MutableStateFlow<UIState<String>?>(null)
    val updateOrderPaymentState: StateFlow<UIState<String>?> = _updateOrderPaymentTypeState.asStateFlow()

    private val _updateOrderLocationsState = MutableStateFlow<UIState<String>?>(null)
    val updateOrderLocationsState: StateFlow<UIState<String>?> get() = _updateOrderLocationsState.asStateFlow()

    /**
     * Unlike the StateFlows, this result is consumed once: receiveAsFlow hands each value to a
     * single collector and does not replay it, so a message result is not shown again after
     * rotation.
     */
    private val _sendMessageState = Channel<UIState<String>>(1)
    val sendMessageState = _sendMessageState.receiveAsFlow()

    private val _rateState = MutableStateFlow<UIState<String>?>(null)
    val rateState: StateFlow<UIState<String>?> get() = _rateState.asStateFlow()

    /**
     * Stays null until a rating value is set, so null means no rating chosen rather than zero
     * stars.
     */
    var stars: Float? = null

    private val _reasonsState = MutableStateFlow<UIState<List<UIReason>>?>(null)
    val reasonsState: StateFlow<UIState<List<UIReason>>?> = _reasonsState.asStateFlow()

    private val _uiSafety = MutableStateFlow<UISafety?>(null)
    val uiSafety: StateFlow<UISafety?> get() = _uiSafety.asStateFlow()

    private val _additionalFeatures = MutableStateFlow<List<UIAdditionalFeature>?>(null)
    val additionalFeatures: StateFlow<List<UIAdditionalFeature>?> get() = _additionalFeatures.asStateFlow()

    /**
     * Rate reasons are grouped under an Int key, and the whole map stays null until it is set, so
     * lookups must handle both a missing map and a missing key.
     */
    private val _rateReasonsState = MutableStateFlow<Map<Int, List<UIRateReason>>?>(null)
    val rateReasonState: StateFlow<Map<Int, List<UIRateReason>>?> = _rateReasonsState.asStateFlow()

    private val _unseenNotificationsCount = MutableStateFlow(0)
    val unseenNotificationsCount: StateFlow<Int>
        = _unseenNotificationsCount.asStateFlow()

    /**
     * A plain list, not a flow: changing it notifies no observer, so anything that shows these
     * orders must read it again on its own.
     */
    internal var _allOrdersInDb: List<UIOrder> = emptyList()

    private var _orders = MutableStateFlow<UIState<List<UIOrder>>?>(null)
    val orders: StateFlow<UIState<List<UIOrder>>?> = _orders.asStateFlow()

    internal var _nearestDrivers = MutableStateFlow<UIState<List<UINearestCar>>?>(null)
    val nearestDrivers: StateFlow<UIState<List<UINearestCar>>?> = _nearestDrivers.asStateFlow()

    /**
     * Returns the repository getCurrency flow unchanged; nothing here caches or combines it, so
     * each call yields whatever that flow emits.
     */
    fun getSetting(): Flow<String> = mainRepository.getCurrency()

    /**
     * Same pass-through, but backed by loadCurrency, so the two methods can differ only in what
     * the repository does behind them.
     */
    fun getSettings(): Flow<String?> = mainRepository.loadCurrency()

    fun listenUnseenNotifications() {
        // The count is the size of each emitted list. An error is printed and ends the collection,
        // so the count stops updating after a failure.
        mainRepository.getUnseenNotifications().onEach {
            _unseenNotificationsCount.value = it.size
        }.catch { e ->
            e.printStackTrace()
        }.launchIn(viewModelScope)
    }

    /**
     * Launches in viewModelScope so that callers need not suspend.
     */
    fun setActiveOrder(uiOrder: UIOrder) {
        viewModelScope.launch {
            applyActiveOrder(uiOrder)
        }
    }

    fun createTempForNewOrder(state: OrderState? = null) {
        viewModelScope.launch {
            // The order with id "-1" is the temporary order being composed
            val existing = _allOrdersInDb.find { it.id == "-1" }
            // A new draft takes the given state or INITIAL, so createTempForNewOrder() with no
            // argument gives INITIAL.
            if (existing == null) {
                val temp = draftOrder(_sourceLocation.value, state?.value ?: OrderState.INITIAL.value)
                // The draft is inserted first and then activated; useBalance is carried over from
                // the order that was active before.
                mainRepository.insertOrder(temp)
                setActiveOrder(temp)
            }
            // An existing draft is reused, so no second row with id "-1" is created.
            if (existing != null) {
                setActiveOrder(existing)
            }
        }
    }

    /**
     * A draft order "-1" with no destinations, tariff or driver, carrying the current payment type,
     * air-conditioner flag, user profile and the active order's balance choice.
     */
    private fun draftOrder(source: UILocationWithAddress, state: String) = UIOrder(
        "-1", paymentTypeState.value.paymentType, paymentTypeState.value.cardId, paymentTypeState.value.cardNumber,
        source, emptyList(), 0.0, true, airConditionState.value, state, false, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        uiUserProfile.value?.phoneNumber ?: "", uiUserProfile.value?.firstName ?: "", uiUserProfile.value?.lastName ?: "",
        System.currentTimeMillis(), null, null, false, null, null,
        initialWaitingTime = null, waitingTime = null, tariffFreeWaitingTime = null, tariffWaitingPrice = null,
        additionalFeatures = null, useBalance = _activeOrder.value?.useBalance
    )

    fun getAllOrders() {
        mainRepository.getActiveOrders().onEach {
            _orders.set(it)
            if (it is UIState.Success) {
                // A Success with null or empty data means there are no active orders, so every
                // stored order except the draft is deleted.
                if (it.data.isNullOrEmpty()) {
                    mainRepository.deleteAllOrdersExceptTemp()
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Collected in the caller's scope, not viewModelScope, so it runs as long as that scope does;
     * context is used only for the unknown_location string.
     */
    fun listenOrderCount(scope: CoroutineScope, context: Context) {
        mainRepository.getAllOrders().onEach {
            // On an empty list, the one-off firstSourceLocation is used if it is set and then
            // cleared, so later drafts fall back to the default point.
            if (it.isEmpty()) {
                val tempOrder = draftOrder(
                    if (Variables.firstSourceLocation != null) Variables.firstSourceLocation!! else UILocationWithAddress(
                        defaultCoordinates.first,
                        defaultCoordinates.second,
                        context.getString(R.string.unknown_location),
                        false
                    ),
                    // a new draft starts at INITIAL, not in the state of the order just removed
                    OrderState.INITIAL.value
                )
                mainRepository.insertOrder(tempOrder)
                Variables.firstSourceLocation = null
                setActiveOrder(tempOrder)
            } else if (it.size == 1) {
                setActiveOrder(it.first())
            }
            // Runs after the branches above, so an empty list reports 0 even though a draft was
            // just inserted.
            _orderCount.value = it.size
        }.launchIn(scope)
    }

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
                    // storedStateIsPastSearch holds for any stored state other than SEARCHING_DRIVERS, CREATED or
                    // INITIAL.
                    val storedStateIsPastSearch = order.state != OrderState.SEARCHING_DRIVERS.value
                            && order.state != OrderState.CREATED.value
                            && order.state != OrderState.INITIAL.value
                    // storedSearchWhileLocalIsPast catches a stored SEARCHING_DRIVERS while the local
                    // state is already further on. For example, local IN_PROGRESS with stored
                    // SEARCHING_DRIVERS makes it true, so the local state is set back to SEARCHING_DRIVERS.
                    val storedSearchWhileLocalIsPast = order.state == OrderState.SEARCHING_DRIVERS.value &&
                            (_activeOrderState.value == OrderState.CAR_ARRIVED ||
                                    _activeOrderState.value == OrderState.CAR_ACCEPTED ||
                                    _activeOrderState.value == OrderState.IN_PROGRESS ||
                                    _activeOrderState.value == OrderState.WAITING)
                    if (storedStateIsPastSearch || storedSearchWhileLocalIsPast || Variables.openLatLng != null) {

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
                                        enableSourceLocationAfterDelay()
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

    /**
     * Only stores the value in selectLocationState; nothing observes this change.
     */
    fun setSelectLocation(locationState: SelectLocationState) {
        selectLocationState = locationState
    }

    /**
     * The local flag is set first, so the UI updates even if the repository call fails; the id
     * falls back to "-1" when no order is active.
     */
    fun setAirCondition(airCondition: Boolean) = viewModelScope.launch {
        _airConditionState.value = airCondition
        mainRepository.updateAirCondition(activeOrder.value?.id ?: "-1", airConditionState.value)
    }

    /**
     * The new state is emitted only after updateOrderState returns, so observers never see a state
     * that was not sent first.
     */
    fun setOrderState(orderStateEnum: OrderState) = viewModelScope.launch {
        mainRepository.updateOrderState(activeOrder.value?.id ?: "-1", orderStateEnum.value)
        _activeOrderState.emit(orderStateEnum)
    }

    /**
     * Balance use is kept by the repository, not in this view model.
     */
    fun setUseBalance(useBalance: Boolean) = viewModelScope.launch {
        mainRepository.setUseBalance(useBalance)
    }

    fun getUseBalance() = mainRepository.getUseBalance()

    /**
     * Every call starts another collector in viewModelScope, and each one keeps emitting profile
     * updates into _uiUserProfile.
     */
    fun getUIUserProfile() {
        mainRepository.getUIUserProfile()
            .onEach {
                _uiUserProfile.emit(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The caller's order supplies every value: the source and destinations go through the mapper,
     * and a null useBalance becomes false.
     */
    fun orderCreate(order: UIOrder) {
        mainRepository.orderCreate(
            order.tariffId, emptyList(), with(locationWithAddressUIMapper) {
                mapFromUI(order.sourceLocation)
            }, with(locationWithAddressUIMapper) {
                mapToDomainList(order.destinationLocations)
            }, order.airConditioner, order.isForSomeone,
            order.someoneName,
            order.someonePhoneNumber,
            order.comment,
            order.additionalFeatures,
            order.useBalance ?: false,
        )
            .onEach {
                _orderCreateState.set(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Every argument is read from current state before the flow starts; extra features are copied
     * with the selected tariff id, and useBalance is true only when the active order's flag is
     * exactly true.
     */
    fun orderCreate() {
        mainRepository.orderCreate(
            _selectedTariffState.value?.id, emptyList(), with(locationWithAddressUIMapper) {
                mapFromUI(sourceLocation.value)
            }, with(locationWithAddressUIMapper) {
                mapToDomainList(destinationLocations.value)
            }, airConditionState.value, orderForSomeoneState.value.orderForSomeone,
            orderForSomeoneState.value.someoneName,
            orderForSomeoneState.value.someonePhone,
            commentState.value,
            _activeOrder.value?.additionalFeatures?.map {
                it.copy(tariffId = _selectedTariffState.value?.id)
            },
            _activeOrder.value?.useBalance == true
        )
            .onEach {
                // The created order is stored before the screens hear of it: the car search that
                // the map screen moves to closes the options screen, which may not have seen it yet.
                // The answer is the id alone; the search's start, which the car search's timer
                // reads, is the server's, from the order itself.
                if (it is UIState.Success) it.data?.let { id ->
                    val searchingDriversAt = (mainRepository.getOrderById(id).single() as? UIState.Success)?.data?.searchingDriversAt
                    insertAndDelete(id, OrderState.CREATED, searchingDriversAt).join()
                }
                _orderCreateState.set(it)
            }
            .launchIn(viewModelScope)
        // The comment value was already passed above, so clearing it here does not affect this
        // request.
        _commentState.value = ""
    }

    /**
     * Each emitted list becomes _orders; the first order that is neither ended nor cancelled
     * becomes the active order, or null if none matches.
     */
    fun getOrders_2() = viewModelScope.launch {
        mainRepository.getAllOrders()
            .onEach {
                it.let {
                    _orders.value = UIState.Success(it)

                    it.find {
                        (it.state != OrderState.COMPLETED.value && it.state != OrderState.CANCELLED.value)
                    }.let {
                        _activeOrder.value = it
                    }
                }
            }
            .flowOn(IO)
            .launchIn(viewModelScope)
    }

    fun searchYourLocationHistory(query: String) {
        // tryEmit does not suspend, so this can be called outside a coroutine.
        yourHistoryQuery.tryEmit(query)
    }

    fun searchDestinationHistory(query: String) {
        destinationHistoryQuery.tryEmit(query)
    }

    /**
     * The address lookup suspends before the state is set, so _sourceLocation changes only after
     * the address is known.
     */
    fun setYourLocation(latitude: Double, longitude: Double) = viewModelScope.launch {
        _sourceLocation.value = (UILocationWithAddress(
            latitude, longitude, mainRepository.getAddress(latitude, longitude), reached = false
        ))

        _yourLocation.emit(sourceLocation.value)

        // The location is sent even with no active order, using id "-1".
        activeOrder.value.let {
            mainRepository.updateYourLocation(it?.id ?: "-1", sourceLocation.value)
        }
    }

    fun setYourLocation(uiLocationWithAddress: UILocationWithAddress) = viewModelScope.launch {
        _sourceLocation.value = uiLocationWithAddress
        // With MutableSharedFlow's default settings, a value emitted while nothing is collecting
        // is dropped.
        _yourLocation.emit(sourceLocation.value)

        // Updates are still sent when there is no active order, using "-1" as the order id.
        val activeOrderId = activeOrder.value?.id ?: "-1"

        mainRepository.updateYourLocation(
            activeOrderId,
            sourceLocation.value
        )
    }

    fun addDestination(latitude: Double, longitude: Double) = viewModelScope.launch {
        // The list is copied so the list already published by the flow is never mutated.
        val list = mutableListOf<UILocationWithAddress>()
        list.addAll(destinationLocations.value)
        // The snapshot is taken before this suspending lookup, so the new list is built from the
        // destinations as they were when the call began.
        val address = mainRepository.getAddress(latitude, longitude)
        // Stops added from coordinates always get false as the last constructor argument.
        list.add(UILocationWithAddress(latitude, longitude, address, false))

        _destinationLocations.value = list

        syncDestinationsWithDB()
    }

    // -1 appends (or goes before the last stop of a placed order); n inserts after index n.
    fun addDestination(uiLocationWithAddress: UILocationWithAddress, position: Int) =
        viewModelScope.launch { addDestinationLocation(position, uiLocationWithAddress) }

    fun updateDestination(position: Int, uiLocationWithAddress: UILocationWithAddress) =
        viewModelScope.launch {
            val list = mutableListOf<UILocationWithAddress>()
            list.addAll(destinationLocations.value)
            // position must index an existing destination, from 0 to size minus one.
            list[position] = uiLocationWithAddress
            _destinationLocations.value = list

            syncDestinationsWithDB()
        }

    fun replaceLast(latitude: Double, longitude: Double) = viewModelScope.launch {
        val list = mutableListOf<UILocationWithAddress>()
        list.addAll(destinationLocations.value)
        // Requires at least one destination; on an empty list removeLast throws
        // NoSuchElementException.
        list.removeAt(list.lastIndex)
        val address = mainRepository.getAddress(latitude, longitude)
        list.add(UILocationWithAddress(latitude, longitude, address, false))

        _destinationLocations.value = list

        syncDestinationsWithDB()
    }

    fun replaceLast(uiLocationWithAddress: UILocationWithAddress) =
        viewModelScope.launch {
            val list = mutableListOf<UILocationWithAddress>()
            list.addAll(destinationLocations.value)
            // Same precondition as the coordinate overload: the list must not be empty.
            list.removeAt(list.lastIndex)
            list.add(uiLocationWithAddress)

            _destinationLocations.value = list

            syncDestinationsWithDB()
        }

    fun deleteLastDestination() = viewModelScope.launch {
        // With no destinations nothing changes and no persistence call is made.
        if (destinationLocations.value.isNotEmpty()) {
            val list = mutableListOf<UILocationWithAddress>()
            list.addAll(destinationLocations.value)
            list.removeAt(list.lastIndex)

            _destinationLocations.value = list

            syncDestinationsWithDB()
        }
    }

    fun setDestinations(list: List<UILocationWithAddress>) = viewModelScope.launch {
        // The given list is stored as is, without copying.
        _destinationLocations.value = list

        syncDestinationsWithDB()
    }

    fun clearDestination() = viewModelScope.launch {
        _destinationLocations.value = emptyList()

        syncDestinationsWithDB()
    }

    fun deleteSelectionLocation() {
        _selectionLocation.value = null
    }

    fun clearUiDirectionState() {
        _uiDirectionState.value = null
    }

    // Stores the current destinations for the active order, or "-1" when there is none
    internal suspend fun syncDestinationsWithDB() {
        // Reads the value just published, so the repository receives the updated list.
        val activeOrderId = activeOrder.value?.id ?: "-1"
        mainRepository.updateDestinationLocations(activeOrderId, destinationLocations.value)
    }

  // Flows.
  val pickHeight: Flow<Int>
    get() = mainRepository.getPickHeight()

  // Base
  fun setSelectionLocation(latitude: Double, longitude: Double) = viewModelScope.launch {
    // The location is published only after the address lookup returns, so observers never see
    // coordinates without an address.
    val address = mainRepository.getAddress(latitude, longitude)
    _selectionLocation.value =
      UILocationWithAddress(
        latitude = latitude,
        longitude = longitude,
        address = address,
        reached = false,
      )
  }

  /**
   * Runs on the IO dispatcher; the downloads themselves are in DownloadImages.kt.
   */
  fun downloadImages(list: List<String?>, filesDir: File) = viewModelScope.launch(IO) {
    downloadImagesTo(list, filesDir)
  }

  fun setPickHeight(pinHeight: Int) = viewModelScope.launch { mainRepository.setPickHeight(pinHeight) }

  fun setCabArriveDirection(cabArriveDirection: UIDirection) {
    _cabArriveDirectionState.value = cabArriveDirection
  }

  fun setCanDraw(canDraw: Boolean) {
    _canDraw.value = canDraw
  }

  // Get Cab
  fun setComment(comment: String) = viewModelScope.launch {
    _commentState.value = comment
    // With no active order, the comment is still sent to the repository under the id "-1".
    val orderId = activeOrder.value?.id ?: "-1"

    mainRepository.updateComment(orderId, comment)
  }

  fun getIsFirstEnter(): Flow<Boolean> = mainRepository.getIsFirstEnter()

  fun setFirstEnter(isFirstEnter: Boolean) = viewModelScope.launch {
    mainRepository.setIsFirstEnter(isFirstEnter)
  }

  /**
   * A null tariff clears the local selection but sends nothing to the repository.
   */
  fun setSelectedTariffState(uiTariff: UITariff?) = viewModelScope.launch {
    _selectedTariffState.value = uiTariff
    if (uiTariff != null) {
      val orderId = activeOrder.value?.id ?: "-1"
      mainRepository.updateTariff(
        id = orderId,
        tariffId = uiTariff.id,
        tariffName = uiTariff.name.orEmpty(),
        price = uiTariff.price ?: -1.0,
      )
    }
  }

  fun getTariffs(
    ids: List<String>? = null,
    useBalance: Boolean? = null,
  ) = viewModelScope.launch {
    // Only the latest tariff request is kept running.
    tariffJob?.cancel()
    tariffJob =
      viewModelScope.launch(IO) {
        loadTariffs(ids, useBalance)
        tariffsState.onEach { state ->
          val tarif = (state as? UIState.Success)?.data
          if (tarif?.isNotEmpty() == true) {
            mainRepository
              .getActiveOrder()
              .take(1)
              .onEach { ao ->
                if (ao.tariffId == null)
                  // Picks the cheapest tariff, treating a missing price as 0.0. For example, with
                  // prices null and 5.0, the tariff with the null price wins. This happens only
                  // while the active order has no tariff, read once per loaded list, so the write
                  // below does not start it again.
                  setSelectedTariffState(tarif.minByOrNull { it.price ?: 0.0 })
              }
              .launchIn(this)
          }
        }.launchIn(this)
      }
  }

  // Payment.
  fun getCardList() {
    // Each card-list emission replaces the stored list and then sets the payment type. If several
    // cards are marked as main, each one sends its own update, and the last one ends up in the
    // state.
    mainRepository
      .getAllCard()
      .onEach { cardList ->
        _cardListState.emit(cardList)
        // Stays true only when no card in this emission has isMain == true, so an empty list also
        // selects cash.
        var isEmptyMain = true

        cardList.forEach {
          if (it.isMain == true) {
            isEmptyMain = false
            _paymentTypeState.emit(
              UIPaymentType(
                paymentType = PaymentType.CARD.value,
                cardId = it.id,
                cardNumber = it.number,
              )
            )

            val orderId = activeOrder.value?.id ?: "-1"
            mainRepository.updatePaymentType(
              id = orderId,
              paymentType = PaymentType.CARD.value,
              cardId = it.id,
              cardNumber = it.number,
            )
          }
        }

        // Falls back to cash when no card is marked as main.
        if (isEmptyMain) {
          _paymentTypeState.emit(
            UIPaymentType(
              paymentType = PaymentType.CASH.value,
            )
          )

          val orderId = activeOrder.value?.id ?: "-1"
          mainRepository.updatePaymentType(
            id = orderId,
            paymentType = PaymentType.CASH.value,
            cardId = null,
            cardNumber = null,
          )
        }
      }
      .launchIn(viewModelScope)
  }

    fun setPaymentType(uiPaymentType: UIPaymentType) = viewModelScope.launch {
        val list = arrayListOf<UICard>()
        // first() reads the current card list once, without staying subscribed to it.
        list.addAll(cardListState.first())
        // Only the card selected for this payment type stays marked as main
        list.forEach {
            it.isMain = it.id == uiPaymentType.cardId
        }
        _cardListState.emit(list)
        _paymentTypeState.emit(uiPaymentType)
        // The local state is emitted before this runs, so the screen updates before the payment
        // type is saved on IO.
        launch(IO) {
            updatePaymentTypeRemotely(uiPaymentType)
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
            someonePhoneNumber = someonePhone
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
                    collectCabArriveDirections(result)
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
                            handleGoDirectionState(it)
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

    fun setMainCard(cardId: String?) {
        mainRepository.setMainCard(cardId)
            .onEach { _setMainCardState.set(it) }
            .flowOn(IO)
            .launchIn(viewModelScope)
    }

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
            val newOrder = it.copy(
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
                uiOrder = newOrder,
                id = activeOrder.value?.id?: "-1",
            ).also {
                // The new order becomes active only after insertAndDelete returns.
                setActiveOrder(newOrder)
            }
        }
    }

    fun insertAndDelete(id: String, orderState: OrderState? = null, searchingDriversAt: String? = null) =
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
            val order = draftOrder(sourceLocation.value, orderState?.value ?: _activeOrderState.value.value).copy(
                id = id,
                paymentType = paymentType,
                cardId = cardId,
                cardNumber = cardNumber,
                destinationLocations = destinationLocations.value,
                isActive = activeOrder.value == null || activeOrder.value?.isActive == true,
                isForSomeone = orderForSomeoneState.value.orderForSomeone,
                someoneName = orderForSomeoneState.value.someoneName,
                someonePhoneNumber = orderForSomeoneState.value.someonePhone,
                tariffId = _selectedTariffState.value?.id,
                tariffName = _selectedTariffState.value?.name,
                tariffMapImage = _selectedTariffState.value?.mapImage,
                userPhoneNumber = uiUserProfile.value?.phoneNumber!!,
                userFirstName = uiUserProfile.value?.firstName!!,
                comment = commentState.value,
                price = _selectedTariffState.value?.price ?: 0.0,
                additionalFeatures = _activeOrder.value?.additionalFeatures,
                searchingDriversAt = searchingDriversAt,
            )
            // setActiveOrder is reached only after mainRepository.insertAndDelete returns, so the
            // order is handed to the repository before it becomes active.
            mainRepository.insertAndDelete(
                uiOrder = order, id = activeOrder.value?.id ?: "-1",
            )
            setActiveOrder(
                uiOrder = order
            )
        }
    /**
     * Requires an active order, because its id is read with a non-null assertion. Every state the
     * repository flow emits is forwarded to _sendMessageState.
     */
    fun send(text: String) = mainRepository.send(activeOrder.value!!.id, text).onEach {
        _sendMessageState.send(it)
    }.launchIn(viewModelScope)

    /**
     * Reasons are looked up by whole stars: 4.5 stars picks key 4, null picks key 0, and a missing
     * key sends an empty list. Without an active order the id "-1" is sent.
     */
    fun rateOrder(reasons: Map<Int, List<UIRateReason>>) {
        mainRepository.rateOrder(
            orderId = activeOrder.value?.id ?: "-1",
            rate = stars?.let {
                if (it != 0F) it.toDouble() else null
            },
            comment = stars?.let {
                if (it != 0F) orderComment else null
            },
            rateCommentIds = reasons[stars?.toInt() ?: 0]?.map { it.id } ?: emptyList(),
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

    val onMapState get() = _onMapState

    val rateReasonsState get() = _rateReasonsState.asStateFlow()

    /**
     * Every call launches another collection without stopping earlier ones, so whichever flow
     * emits last decides reasonsState; the returned Job lets the caller cancel it.
     */
    fun getReasons(type: ReasonsType, rate: Int?) =
        mainRepository.getReasons(type, rate).onEach {
            _reasonsState.emit(it)
        }.launchIn(viewModelScope)

    fun setOnMapFromNetwork(onMap: Boolean) {
        // Cancelling comes before the comparison, so a call with the current value also stops an
        // opposite request still in flight: with false stored, true pending, then false requested,
        // nothing is sent and the flag stays false.
        setOnMapJob?.cancel()
        if (onMap != _onMapState.value) {
            // Store the new on-map flag locally once the server accepted it
            setOnMapJob = mainRepository.setOnMapFromNetwork(onMap).onEach {
                // Loading or error states leave the stored flag untouched.
                if (it is UIState.Success) {
                    mainRepository.setOnMap(onMap)
                }
            }.flowOn(IO).launchIn(viewModelScope)
        }
    }

    fun listenNearestCars() {
        mainRepository.listenNearestCar()
    }

    fun disconnectNearestCar() {
        mainRepository.disconnectNearestCar()
    }

    fun setToken(token: String) =
        viewModelScope.launch(IO) { mainRepository.setToken(token) }

    fun getSafety() =
        viewModelScope.launch {
            mainRepository.getSafety()
        }

    fun getUISafety() {
        mainRepository.getUISafety().onEach {
            _uiSafety.value = it
        }.flowOn(IO).launchIn(viewModelScope)
    }

    fun setAdditionalFeatureIds(featureIds: List<UIAdditionalFeature>) =
        viewModelScope.launch {
            mainRepository.setAdditionalFeatureIds(featureIds)
        }

    fun getAdditionalFeatures() =
        mainRepository.getSelectedFeatures().onEach {
            _additionalFeatures.value = it
        }.launchIn(viewModelScope)

    fun getRateReasons(value: Int) =
        mainRepository.getRateReasons(value).onEach {
            _rateReasonsState.value = it
        }.launchIn(viewModelScope)

    fun getNearestCars(tariffId: String, lat: Double, lng: Double) =
        viewModelScope.launch {
            // Request again only when tariff or latitude changed and the active order's id is "-1"
            if (lastTariffId != tariffId || lastLat != lat) {
                // The tariff and latitude are remembered only inside this branch, so calls skipped
                // here are not recorded and a later identical call will try again; a change in lng
                // alone never triggers a request.
                if (activeOrder.value?.id == "-1") {
                    lastTariffId = tariffId
                    lastLat = lat
                    mainRepository.getNearestCars(RequestNearestCars(tariffId, NetworkLocation(lat, lng)))
                }
            }
        }

    fun getNearDrivers(tariffId: String?, uiLocation: UILocation) {
        viewModelScope.launch {
            // collectLatest drops the handling of an older emission when a newer one arrives, but
            // collections started by earlier calls keep running alongside this one.
            mainRepository.getNearestDrivers(tariffId, uiLocation).collectLatest {
                _nearestDrivers.value = it
            }
        }
    }

}
