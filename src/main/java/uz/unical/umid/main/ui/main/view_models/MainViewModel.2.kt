/*
 * Keeps the main screen's order state in StateFlows and keeps a draft order with id "-1" in the
 * repository, so there is always an order to compose. Repository flows feed this state: the
 * unseen-notification count, the active-order list and the full order list are each collected into
 * their own flow. When the full list is empty, a draft is inserted and made active.
 * createTempForNewOrder looks for the draft in _allOrdersInDb, a public list set from outside, and
 * reuses it or inserts a new one. Every activation goes through setActiveOrder.
 */
package uz.unical.umid.main.ui.main.view_models

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.Constants
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.domain.utils.ktx.set
import uz.unical.umid.main.data.repositories.MainRepository

class MainViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * The fallback point for new drafts: first is latitude and second is longitude, as used below.
     */
    private val defaultCoordinates = Constants.TASHKENT_COORDINATES
    private val _orderCount = MutableStateFlow(0)
    val orderCount = _orderCount.asStateFlow()

    /**
     * Starts at the fallback point with a placeholder description, and drafts made by
     * createTempForNewOrder copy its current value.
     */
    val _sourceLocation = MutableStateFlow<UILocationWithAddress>(
        UILocationWithAddress(
            lat = defaultCoordinates.first,
            lng = defaultCoordinates.second,
            description = "Noma'lum"
        )
    )

    /**
     * Used as the state of drafts made in listenOrderCount; it is private and never changed here,
     * so those drafts get INITIAL.
     */
    private val _activeOrderState = MutableStateFlow(OrderState.INITIAL)

    val _activeOrder = MutableStateFlow<UIOrder?>(null)
    val activeOrder = _activeOrder.asStateFlow()

    private val _unseenNotificationsCount = MutableStateFlow(0)
    val unseenNotificationsCount = _unseenNotificationsCount.asStateFlow()

    /**
     * Searched by createTempForNewOrder; while it is empty, that call always inserts a new draft.
     */
    var _allOrdersInDb: List<UIOrder> = emptyList()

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
     * Stays Loading until getAllOrders receives its first emission.
     */
    private var _orders = MutableStateFlow<UIState<List<UIOrder>>>(UIState.Loading)

    /**
     * Launches in viewModelScope so that callers need not suspend.
     */
    fun setActiveOrder(uiOrder: UIOrder) {
        viewModelScope.launch {
            activateOrder(uiOrder, this@MainViewModel)
        }
    }

    fun createTempForNewOrder(state: OrderState? = null) {
        viewModelScope.launch {
            // The order with id "-1" is the temporary order being composed
            val existing = _allOrdersInDb.find { it.id == "-1" }
            // A new draft takes the given state or INITIAL, so createTempForNewOrder() with no
            // argument gives INITIAL.
            if (existing == null) {
                val temp = UIOrder(
                    id = "-1",
                    paymentType = paymentTypeState.value.paymentType,
                    cardId = paymentTypeState.value.cardId,
                    cardNumber = paymentTypeState.value.cardNumber,
                    sourceLocation = _sourceLocation.value,
                    orderPoints = emptyList(),
                    airCondition = airConditionState.value,
                    isActive = true,
                    state = state?.value ?: OrderState.INITIAL.value,
                    phoneNumber = uiUserProfile.value?.phoneNumber ?: "",
                    firstName = uiUserProfile.value?.firstName ?: "",
                    lastName = uiUserProfile.value?.lastName ?: "",
                    useBalance = _activeOrder.value?.useBalance,
                )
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
     * A read-only view whose value is set only by getAllOrders.
     */
    val orders: StateFlow<UIState<List<UIOrder>>> = _orders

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
                val tempOrder = UIOrder(
                    id = "-1",
                    paymentType = paymentTypeState.value.paymentType,
                    cardId = paymentTypeState.value.cardId,
                    cardNumber = paymentTypeState.value.cardNumber,
                    sourceLocation = if (Variables.firstSourceLocation != null) Variables.firstSourceLocation!! else UILocationWithAddress(
                        lat = defaultCoordinates.first,
                        lng = defaultCoordinates.second,
                        description = context.getString(R.string.unknown_location),
                        false
                    ),
                    orderPoints = emptyList(),
                    airCondition = airConditionState.value,
                    isActive = true,
                    state = _activeOrderState.value.value,
                    phoneNumber = uiUserProfile.value?.phoneNumber ?: "",
                    firstName = uiUserProfile.value?.firstName ?: "",
                    lastName = uiUserProfile.value?.lastName ?: "",
                    useBalance = _activeOrder.value?.useBalance,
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

}
