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
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.enums.main.PaymentType
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.domain.data.model.extra.payment_type.UICard
import uz.unical.umid.domain.data.model.extra.settings.UIUserProfile
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.domain.data.model.main.UICabLocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.data.model.main.UINearestCar
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.data.model.main.UIPaymentType
import uz.unical.umid.domain.data.model.main.UISafety
import uz.unical.umid.main.data.enums.SelectLocationState
import uz.unical.umid.main.data.mappers.LocationWithAddressUIMapper
import uz.unical.umid.main.data.models.UIDirection
import uz.unical.umid.main.data.models.UIOrderForSomeone
import uz.unical.umid.main.data.models.UIRate
import uz.unical.umid.main.data.models.UIRateReason
import uz.unical.umid.main.data.models.UIReason
import uz.unical.umid.main.data.models.UITariff
import uz.unical.umid.main.data.repositories.MainRepository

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
    lateinit var DEFAULT: CoroutineDispatcher

    @Inject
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
                return@flatMapLatest mainRepository.loadSourceAddressHistory()

            mainRepository.searchSourceAddressHistory(it)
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
                return@flatMapLatest mainRepository.loadDestinationAddressHistory()

            mainRepository.searchDestinationAddressHistory(it)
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
    private val orders: StateFlow<UIState<List<UIOrder>>?> = _orders.asStateFlow()

    internal var _nearestDrivers = MutableStateFlow<UIState<List<UINearestCar>>?>(null)
    private val nearestDrivers: StateFlow<UIState<List<UINearestCar>>?> = _nearestDrivers.asStateFlow()

    /**
     * Returns the repository getCurrency flow unchanged; nothing here caches or combines it, so
     * each call yields whatever that flow emits.
     */
    fun getSetting(): Flow<String> = mainRepository.getCurrency()

    /**
     * Same pass-through, but backed by loadCurrency, so the two methods can differ only in what
     * the repository does behind them.
     */
    fun getSettings(): Flow<String> = mainRepository.loadCurrency()


}
