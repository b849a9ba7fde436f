/*
 * Holds the main ordering screen's state (pickup location, active order, air-conditioning flag,
 * order-creation result and user profile) as coroutine flows, and forwards user actions to
 * MainRepository. Setters write local state and call the repository inside viewModelScope. Order
 * lists are collected, mapped to UI models, and scanned to pick the active order. Many repository
 * calls take that active order's id and fall back to "-1" when there is none.
 */
package uz.unical.umid.main.ui.main.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.model.extra.settings.UIUserProfile
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.ktx.set
import uz.unical.umid.main.data.enums.SelectLocationState
import uz.unical.umid.main.data.mappers.LocationWithAddressUIMapper
import uz.unical.umid.main.data.models.UITariff
import uz.unical.umid.main.data.repositories.MainRepository

class MainViewModel @Inject constructor(
    private val mainRepository: MainRepository,
    private val locationWithAddressUIMapper: LocationWithAddressUIMapper
) : ViewModel() {

    /**
     * Only stores the value in selectLocationState; nothing observes this change.
     */
    fun setSelectLocation(locationState: SelectLocationState) {
        selectLocationState = locationState
    }

    /**
     * Has no replay, so an emission with no active collector is lost and late collectors never see
     * it.
     */
    private val _yourLocation = MutableSharedFlow<UILocationWithAddress?>()

    private val _sourceLocation = MutableStateFlow<UILocationWithAddress?>(null)

    private val _activeOrderState = MutableStateFlow<OrderState?>(null)

    private val _activeOrder = MutableStateFlow<UIOrder?>(null)

    private val _uiUserProfile = MutableStateFlow<UIUserProfile?>(null)

    /**
     * Starts as UIState.None until the first orderCreate emission arrives.
     */
    private val _orderCreateState = MutableStateFlow<UIState<String>>(UIState.None())

    private val _airConditionState = MutableStateFlow(false)
    val airConditionState = _airConditionState.asStateFlow()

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

    var selectLocationState: SelectLocationState? = null

    private val yourHistoryQuery = MutableSharedFlow<String>()

    private val destinationHistoryQuery = MutableSharedFlow<String>()

    val orderForSomeoneState = _orderForSomeoneState.asStateFlow()

    private val _selectedTariffState = MutableStateFlow<UITariff?>(null)

    private val _commentState = MutableStateFlow("")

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
                it.map { order ->
                    uiOrderMapper.mapToUI(order)
                }.let {
                    _orders.value = it

                    it.find {
                        (it?.state != OrderState.DRIVER_ENDED.value && it?.state != OrderState.ISCANCELLED.name)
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
            latitude, longitude, mainRepository.getAddress(latitude, longitude), archived = false
        ))

        _yourLocation.emit(sourceLocation.value)

        // The location is sent even with no active order, using id "-1".
        activeOrder.value.let {
            mainRepository.updateYourLocation(it?.id ?: "-1", sourceLocation.value)
        }
    }

}
