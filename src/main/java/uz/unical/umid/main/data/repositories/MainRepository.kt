/*
 * Connects the main screen's view models to the app's data sources: network ports, socket events,
 * the order and rate database ports, and the datastore. Most network calls are wrapped in cold
 * flows that do nothing until collected, usually emit UIState.Loading first, and then emit one
 * Success or one failure state. Socket listeners decode JSON payloads with the shared decoder and
 * stamp each result with the payload's "time" converted by formatToLongDate. Nearby drivers are
 * shared state: listenNearestCar and getNearestCars both write Variables.nearDrivers, and only the
 * listener reads and advances Variables.lastNearDriversTime. The remaining methods read or write
 * the local order, rate and feature stores without a network call.
 */
package uz.unical.umid.main.data.repositories

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.map
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.data.networking.base.BaseValidationErrorResponse
import uz.unical.umid.core.utils.LogUtils
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToLongDate
import uz.unical.umid.database.db.entity.EntityAdditionalFeatures
import uz.unical.umid.database.db.entity.EntityOrder
import uz.unical.umid.database.db.entity.EntityRate
import uz.unical.umid.database.db.entity.TableNews
import uz.unical.umid.database.local_data_sources.ports.NotificationDBPort
import uz.unical.umid.database.local_data_sources.ports.OrderDBPort
import uz.unical.umid.database.local_data_sources.ports.RateDBPort
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort
import uz.unical.umid.domain.data.mappers.AddressByTextEntityMapper
import uz.unical.umid.domain.data.mappers.AddressByTextUIMapper
import uz.unical.umid.domain.data.mappers.CabLocationUIMapper
import uz.unical.umid.domain.data.mappers.CardUIMapper
import uz.unical.umid.domain.data.mappers.NearestCarMapper
import uz.unical.umid.domain.data.mappers.OrderDomainMapper
import uz.unical.umid.domain.data.mappers.OrderEntityMapper
import uz.unical.umid.domain.data.mappers.OrderUIDomainMapper
import uz.unical.umid.domain.data.mappers.SafetyUIMapper
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.domain.data.model.extra.payment_type.UICard
import uz.unical.umid.domain.data.model.extra.settings.UIUserProfile
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.domain.data.model.main.UICabLocation
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.data.model.main.UIMessage
import uz.unical.umid.domain.data.model.main.UINearestCar
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.data.model.main.UIOrderReached
import uz.unical.umid.domain.data.model.main.UISafety
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.domain.utils.ktx.loggerE
import uz.unical.umid.main.data.enums.ReasonsType
import uz.unical.umid.main.data.mappers.DirectionUIMapper
import uz.unical.umid.main.data.mappers.LocationUIMapper
import uz.unical.umid.main.data.mappers.MessageUIDomainMapper
import uz.unical.umid.main.data.mappers.RateEntityMapper
import uz.unical.umid.main.data.mappers.TariffUIMapper
import uz.unical.umid.main.data.models.UIDirection
import uz.unical.umid.main.data.models.UIRate
import uz.unical.umid.main.data.models.UIRateReason
import uz.unical.umid.main.data.models.UIReason
import uz.unical.umid.main.data.models.UITariff
import uz.unical.umid.network.data.extra.payment_method.request.RequestSetMainCard
import uz.unical.umid.network.data.extra.setting.request.RequestOnMap
import uz.unical.umid.network.data.extra.setting.response.ResponseSafety
import uz.unical.umid.network.data.main.order.request.NetworkLocation
import uz.unical.umid.network.data.main.order.request.RequestDirection
import uz.unical.umid.network.data.main.order.request.RequestNearestCars
import uz.unical.umid.network.data.main.order.request.RequestOrderCancel
import uz.unical.umid.network.data.main.order.request.RequestOrderCreate
import uz.unical.umid.network.data.main.order.request.RequestOrderRate
import uz.unical.umid.network.data.main.order.request.RequestSendMessage
import uz.unical.umid.network.data.main.order.request.RequestSetToken
import uz.unical.umid.network.data.main.order.request.RequestTariffs
import uz.unical.umid.network.data.main.order.request.RequestUpdateOrderLocation
import uz.unical.umid.network.data.main.order.request.RequestUpdateOrderPaymentType
import uz.unical.umid.network.data.main.order.response.ResponseMessage
import uz.unical.umid.network.data.main.order.response.ResponseNearestCar
import uz.unical.umid.network.data.main.order.response.ResponseOrderReached
import uz.unical.umid.network.network_data_source.plugs.NotificationPlug
import uz.unical.umid.network.network_data_source.plugs.SettingPlug
import uz.unical.umid.network.network_data_source.ports.AddressPort
import uz.unical.umid.network.network_data_source.ports.ChatPort
import uz.unical.umid.network.network_data_source.ports.OrderPort
import uz.unical.umid.network.network_data_source.ports.PaymentPort
import uz.unical.umid.network.network_data_source.ports.SettingPort
import uz.unical.umid.network.network_data_source.ports.SocketPort
import uz.unical.umid.network.network_data_source.ports.UserPort
import uz.unical.umid.network.utils.Constants

@OptIn(ExperimentalSerializationApi::class)
class MainRepository @Inject constructor(
        val datastorePort: DatastorePort,
        private val addressPort: AddressPort,
        private val orderPort: OrderPort,
        private val paymentPort: PaymentPort,
        private val userPort: UserPort,
        private val settingPort: SettingPort,
        private val tariffUIMapper: TariffUIMapper,
        private val cardUIMapper: CardUIMapper,
        private val locationUIMapper: LocationUIMapper,
        private val addressByTextUIMapper: AddressByTextUIMapper,
        private val addressByTextEntityMapper: AddressByTextEntityMapper,
        private val directionUIMapper: DirectionUIMapper,
        private val socketPort: SocketPort,
        private val chatPort: ChatPort,
        private val orderDBPort: OrderDBPort,
        private val rateDBPort: RateDBPort,
        private val cabLocationUIMapper: CabLocationUIMapper,
        private val orderDomainMapper: OrderDomainMapper,
        private val orderEntityMapper: OrderEntityMapper,
        private val orderUIDomainMapper: OrderUIDomainMapper,
        private val rateEntityMapper: RateEntityMapper,
        private val nearestCarMapper: NearestCarMapper,
        private val messageUIDomainMapper: MessageUIDomainMapper,
        private val safetyUIMapper: SafetyUIMapper,
        private val settingPlug: SettingPlug,
        private val newsPlug: NotificationPlug,
        private val notificationDBPort: NotificationDBPort,
        @ApplicationContext private val context: Context
) {
    // One decoder is shared by every socket listener, so a change to its settings affects the
    // parsing of all socket events.
    private val decoder = Json{
        // Lets a payload leave out a nullable property, which is then decoded as null instead of
        // failing.
        explicitNulls=false
        // Replaces a null sent for a non-nullable property that has a default, or an unknown enum
        // value, with the property's default instead of throwing.
        coerceInputValues=true
    }

        // Reads straight from the notification store, with no network refresh.
        fun getUnseenNotifications(): Flow<List<TableNews>> = notificationDBPort.getUnseenNotifications()

        // The stored currency, refreshed from the server when collection starts.
        fun getCurrency(): Flow<String> = datastorePort.currency.onStart { loadCurrency().collect() }

        // Emits the server currency and stores it; on failure emits the error message instead
        fun loadCurrency() = flow {
                try {
                        // If the settings call or any step up to the emit fails, control goes to
                        // the catch block before anything is stored. If currency is null, null is
                        // emitted first and then the !! check throws.
                        val currency = settingPlug.getSettings().data.currency
                        emit(currency)
                        setCurrency(currency!!)
                }catch(e:Exception){
                        // Failures are emitted on the same channel as a real currency, so a
                        // collector sees an error text in its place. When the message is null,
                        // this emits the string "null".
                        emit(e.message.toString())
                }
        }

        private suspend fun setCurrency(currency: String) {
                datastorePort.setCurrency(currency)
        }

        fun getIsFirstEnter(): Flow<Boolean> = datastorePort.getIsFirstEnter()
        suspend fun setIsFirstEnter(isFirstEnter: Boolean) {
                datastorePort.setIsFirstEnter(isFirstEnter)
        }

        // The pin height may be unset, so nulls are dropped and collectors only see stored
        // heights.
        fun getPickHeight(): Flow<Int> = datastorePort.pinHeight.filterNotNull()
        suspend fun setPickHeight(pinHeight: Int) {
                datastorePort.setPinHeight(pinHeight)
        }

        fun getUIUserProfile(): Flow<UIUserProfile> {
                return datastorePort.userProfile
        }

        fun getUISafety(): Flow<UISafety> {
                return datastorePort.safety
        }

        fun getReceiveMessage(): Flow<Boolean> {
                return datastorePort.receiveMessage
        }

        suspend fun setUISafety(uiSafety: UISafety) {
                datastorePort.setSafety(uiSafety)
        }

        suspend fun setReceiveMessages(receiveMessages: Boolean) {
                datastorePort.setReceiveMessage(receiveMessages)
        }

        // The function is suspend, but the returned flow is cold: the tariff request runs each
        // time the flow is collected, not when the function is called.
        suspend fun getTariffs(
                sourceRequestLocation: UILocation,
                airConditioner: Boolean?,
                destinationRequestLocations: List<UILocation>,
                additionalFeatureIds: List<String>?,
                useBalance: Boolean?
        ): Flow<UIState<List<UITariff>>> = flow {
                try {
                        // Loading is emitted inside the try, so an exception thrown by the
                        // collector's handling of Loading also ends in the catch block.
                        emit(UIState.Loading())
                        val result = orderPort.getTariffs(
                                RequestTariffs(
                                        sourceNetworkLocation=locationUIMapper.mapFromUI(sourceRequestLocation),
                                        airConditioner=airConditioner,
                                        destinationNetworkLocations = locationUIMapper.mapToDomainList(destinationRequestLocations),
                                        additionalFeatureIds = additionalFeatureIds,
                                        useBalance = useBalance,
                                )
                        )
                        // Mapping errors in tariffUIMapper are caught like network errors and
                        // reported through the same failure state.
                        emit(UIState.Success(tariffUIMapper.mapToUIList(result.data)))
                }catch(e:Exception){
                    // The pattern repeated across this class starts here. A SerializationException
                    // is sent to LogUtils twice, first the method name as a tag and then the
                    // exception. Other exceptions skip LogUtils, and the failure is emitted with
                    // error().
                    if(e is SerializationException){
                            LogUtils.getInstance().send("getTariffs()")
                            LogUtils.getInstance().send(e)
                    }
                        e.printStackTrace()
                        emit(e.error())
                }
        }

    // Unlike getTariffs, this validates before doing any work and collects any exception before
    // emitting the failure state.
    fun orderCreate(
        tariffId: String?,
        tariffIds: List<String>,
        sourceLocation: UILocation,
        destinationLocations: List<UILocation>,
        airConditioner: Boolean,
        isForSomeone: Boolean,
        someoneName: String?,
        someonePhoneNumber: String?,
        comment: String?,
        additionalFeatureIds: List<UIAdditionalFeature>?,
        useBalance: Boolean,
    ): Flow<UIState<String>> = flow {
        // For a null or blank tariff this emits one validation failure with the not_available
        // text, then stops. No Loading is emitted and no request is sent.
        if (tariffId.isNullOrBlank()) {
            emit(
                UIState.Fail(
                    ResponseCodes.VALIDATION_ERROR,
                    dataValidation = BaseValidationErrorResponse(
                        message = context.getString(R.string.not_available)
                    )
                )
            )
            return@flow
        }

        // Holds the exception from the request, the mapping or the Success emission, so that one
        // failure state is emitted after the try block ends.
        var err: Exception? = null
        try {
            emit(UIState.Loading())

            val response = orderPort.orderCreate(
                request = RequestOrderCreate(
                    tariffId = tariffId,
                    tariffIds = tariffIds,
                    sourceLocation = locationUIMapper.mapFromUI(sourceLocation),
                    destinationLocations = locationUIMapper.mapToDomainList(destinationLocations),
                    airConditioner = airConditioner,
                    isForSomeone = isForSomeone,
                    someoneName = someoneName,
                    someonePhoneNumber = someonePhoneNumber,
                    comment = comment,
                    // Only the features that belong to the chosen tariff are sent
                    additionalFeatureIds = additionalFeatureIds?.filter { it.tariffId == tariffId }?.map { it.id },
                    useBalance = useBalance
                )
            )

            emit(
                UIState.Success(
                    data = response.data
                )
            )
        } catch (e: Exception) {
            // For example, with tariffId "A" and features f1 (tariff "A") and f2 (tariff "B"),
            // only f1's id is sent. A null feature list is sent as null.
            err = e
        }

        // Runs only when the try failed. A successful call has already emitted Success, so each
        // collection ends with exactly one Success or one failure after any Loading.
        if (err != null) {
            if (err is SerializationException) {
                LogUtils.getInstance().send("orderCreate()")
                LogUtils.getInstance().send(err)
            }

            emit(
                err.error()
            )
        }
    }

    // Every failure is swallowed, so the caller cannot tell whether the location reached the
    // server.
    suspend fun updateUserLocation(uiLocation: UILocation) {
        try {
            val location = locationUIMapper.mapFromUI(uiLocation)
            userPort.updateUserLocation(location)
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("updateUserLocation()")
                LogUtils.getInstance().send(e)
            }
            e.printStackTrace()
        }
    }

    // The order state, left duration and balance setters below write only to the local order
    // store. The server is not told.
    suspend fun updateOrderState(id: String, orderState: String) {
        orderDBPort.updateOrderState(id, orderState)
    }

    suspend fun setLeftDuration(id: String, duration: Int) {
        orderDBPort.setLeftDuration(id, duration)
    }

    suspend fun setUseBalance(useBalance: Boolean) {
        orderDBPort.setUseBalance(useBalance)
    }

    // Comes from the order store, while getBalance below comes from the datastore.
    fun getUseBalance() = orderDBPort.getUseBalance()

    fun getBalance() = datastorePort.balance

    // The address mapper converts the UI location into the entity form the order store keeps as
    // the order's source.
    suspend fun updateYourLocation(id: String, uiLocationWithAddress: UILocationWithAddress) {
        orderDBPort.updateSourceLocation(
            id = id,
            entityLocationWithAddress = addressByTextEntityMapper.mapToEntity(uiLocationWithAddress)
        )
    }

    suspend fun updateDestinationLocations(
        id: String,
        destinationList: List<UILocationWithAddress>
    ) {
        orderDBPort.updateDestinationLocations(
            id = id,
            destinationLocations = addressByTextEntityMapper.mapToEntityList(destinationList)
        )
    }

    // Reloads the order from the server and stores it locally.
    suspend fun updateDestinationReached(id: String, index: Int, isReached: Boolean) {
        // The order is fetched again and inserted whole. The index and isReached arguments are not
        // read, and any failure is only printed.
        try {
            val order = orderDomainMapper.mapFromNetwork(orderPort.getOrderById(id).data)
            orderDBPort.insert(order)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun updateAirCondition(id: String, airCondition: Boolean) {
        orderDBPort.updateAirCondition(id, airCondition)
    }

    suspend fun updatePaymentType(
        id: String,
        paymentType: String,
        cardId: String?,
        cardNumber: String?,
    ) {
        // Null card fields are stored as empty strings, so readers of the order see "" rather than
        // null when no card is chosen.
        orderDBPort.updatePaymentType(id, paymentType, cardId.orEmpty(), cardNumber.orEmpty())
    }

    suspend fun updateTariff(
        id: String,
        tariffId: String,
        tariffName: String,
        price: Double,
    ) {
        orderDBPort.updateTariff(id, tariffId, tariffName, price)
    }

    suspend fun updateIsForSomeone(
        id: String,
        isForSomeone: Boolean,
        someoneName: String?,
        someonePhoneNumber: String?
    ) {
        // The same null-to-empty rule applies here. Clearing isForSomeone with null name and phone
        // stores empty strings.
        orderDBPort.updateIsForSomeone(id, isForSomeone, someoneName.orEmpty(), someonePhoneNumber.orEmpty())
    }

    suspend fun updateComment(id: String, comment: String) {
        orderDBPort.updateComment(id, comment)
    }

    // Always returns a string. Constants.unknownLocation stands in for a blank name, a null name
    // or any failure.
    suspend fun getAddress(latitude: Double, longitude: Double): String {
        try {
            // The blank check runs before trimming. For example, " Main St " becomes "Main St",
            // while "" or null falls through to Constants.unknownLocation.
            return addressPort.getAddressName(latitude, longitude).data.name.takeIf {
                !it.isNullOrBlank()
            }?.trim() ?: Constants.unknownLocation
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("getAddress()")
                LogUtils.getInstance().send(e)
            }
        }
        // Reached only after an exception. Non-serialization exceptions reach this point without
        // being logged or printed.
        return Constants.unknownLocation
    }

    // An empty search string is passed to the port unchanged, so what comes back for it depends on
    // the server.
    fun getAddressesByText(search: String = ""): Flow<UIState<List<UIAddressByText>>> = flow {
        try {
            emit(UIState.Loading())
            val data = addressPort.searchAddressByText(search).data
            emit(UIState.Success(addressByTextUIMapper.mapToUIList(data)))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("getAddressesByText()")
                LogUtils.getInstance().send(e)
            }
            emit(error(e))
        }
    }

    // No Loading state is emitted. Any failure emits an empty list, so collectors cannot tell "no
    // cards" from a failed request.
    fun getAllCard(): Flow<List<UICard>> = flow {
        try {
            emit(cardUIMapper.mapToUIList(paymentPort.getAllCards().data))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("getAllCard()")
                LogUtils.getInstance().send(e)
            }
            // After a failure the flow still completes normally with an empty list.
            emit(emptyList())
        }
    }

    // A null id is placed into RequestSetMainCard as it is.
    fun setMainCard(id: String?): Flow<UIState<String>> = flow {
        try {
            emit(UIState.Loading<String>())
            val result = paymentPort.setMainCard(RequestSetMainCard(id))
            emit(UIState.Success(result.data))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("setMainCard()")
                LogUtils.getInstance().send(e)
            }
            emit(error(e))
        }

    }

    // Source and destinations go through the same location mapper used for tariffs and order
    // creation, so a route matches the points sent when ordering.
    fun getDirection(
        sourceLocation: UILocation,
        destinationLocations: List<UILocation>
    ): Flow<UIState<UIDirection>> = flow {
        try {
            emit(UIState.Loading<UIDirection>())
            val result = orderPort.getDirection(
                RequestDirection(
                    sourceLocation = locationUIMapper.mapFromUI(sourceLocation),
                    destinationLocations = locationUIMapper.mapToDomainList(destinationLocations),
                )
            ).data
            emit(UIState.Success(directionUIMapper.mapToUI(result)))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("getDirection()")
                LogUtils.getInstance().send(e)
            }
            emit(error(e))
        }
    }

    // Only the server is told. The local order record is not changed here.
    fun cancelOrder(
        orderId: String,
        comment: String?,
        cancelReasonIds: List<String>
    ): Flow<UIState<String>> = flow {
        try {
            emit(UIState.Loading<String>())
            val response = orderPort.cancelOrder(
                request = RequestOrderCancel(
                    orderId = orderId,
                    comment = comment,
                    cancelReasonIds = cancelReasonIds
                )
            ).data
            emit(UIState.Success(response))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("cancelOrder()")
                LogUtils.getInstance().send(e)
            }
            emit(error(e))
        }
    }

    /**
     * One request: the cab's location as Success, or a failure state the collector retries on.
     */
    fun getDriverLocationByOrderId(orderId: String): Flow<UIState<UICabLocation?>> = flow {
        try {
            // No Loading is emitted and nothing is logged. Each collection makes one request and
            // emits either the mapped location or the failure state.
            emit(UIState.Success(cabLocationUIMapper.mapToUI(orderPort.getDriverLocationByOrderId(orderId).data)))
        } catch (e: Exception) {
            emit(e.error())
        }
    }

    // Works like cancelOrder: Loading, one rate request, then the response data or a failure
    // state.
    fun rateOrder(
        orderId: String,
        rate: Double?,
        comment: String?,
        rateCommentIds: List<String>?
    ): Flow<UIState<String>> = flow {
        try {
            emit(UIState.Loading<String>())
            val response = orderPort.rateOrder(
                request = RequestOrderRate(
                    orderId = orderId,
                    rate = rate,
                    comment = comment,
                    rateCommentIds = rateCommentIds
                )
            ).data
            emit(UIState.Success(response))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("rateOrder()")
                LogUtils.getInstance().send(e)
            }
            emit(error(e))
        }

    }

    // The try expression's type is the shared supertype of the response and Unit. A caller gets
    // the response on success and Unit on failure, and must check the type to tell them apart.
    suspend fun rateHistoryOrder(orderId: String, rate: Double?, comment: String?) = try {
        orderPort.rateOrder(
            RequestOrderRate(
                orderId,
                rate,
                comment,
                listOf()
            )
        )
    } catch (e: Exception) {
        if (e is SerializationException) {
            LogUtils.getInstance().send("rateHistoryOrder()")
            LogUtils.getInstance().send(e)
        }
        e.printStackTrace()
    }

    // Only the server setting is changed. The local onMap value is set separately through
    // setOnMap.
    fun setOnMapFromNetwork(onMap: Boolean): Flow<UIState<Boolean>> = flow {
        try {
            emit(UIState.Loading())
            settingPort.setOnMap(RequestOnMap(onMap))
            // The response is not read, so the Success state carries no data from the call.
            emit(UIState.Success<Boolean>())
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("setOnMapFromNetwork()")
                LogUtils.getInstance().send(e)
            }
            e.printStackTrace()
            emit(e.error())
        }
    }

    fun getOnMap() = datastorePort.onMap

    suspend fun setOnMap(onMap: Boolean) = datastorePort.setOnMap(onMap)

    // Called with no event name, unlike the per-event disconnects below, which pass the same names
    // their listen calls register.
    fun disconnectSocket() = socketPort.disconnectSocket()

    // Stops the "nearDrivers" events that listenNearestCar handles.
    fun disconnectNearestCar() = socketPort.disconnectSocket("nearDrivers")

    fun disconnectCabLocation() = socketPort.disconnectSocket("driverLocation")

    fun disconnectOrderState() = socketPort.disconnectSocket("updatedOrder")

    fun disconnectOrderReached() = socketPort.disconnectSocket("orderReached")

    // Each valid "driverLocation" event is passed to onEmit. A malformed event is printed, and the
    // listener stays registered.
    fun listenCabLocation(
        onEmit: (location: UICabLocation) -> Unit
    ) = socketPort.listen("driverLocation") { socketData ->
        try {
            // A null payload or a missing "time" ends in the catch block, so no location is
            // emitted without a timestamp.
            val time = socketData?.getString("time") ?: throw Exception()
            val element = socketData.getString("data")
            // The target type of decodeFromString is inferred from what
            // cabLocationUIMapper.mapToUI accepts.
            val location = cabLocationUIMapper.mapToUI(decoder.decodeFromString(element))
            // The location's time is replaced with the payload's server time, so each location is
            // stamped with the event's time.
            location.time = formatToLongDate(time, Utilities.server)
            onEmit(location)
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("listenCabLocation()")
                LogUtils.getInstance().send(e)
            }
            e.printStackTrace()
        }
    }

    // Results go to the shared Variables.nearDrivers rather than a callback, so every reader of
    // that state sees them.
    fun listenNearestCar() = socketPort.listen("nearDrivers") { socketData ->
        try {
            val time = socketData?.getString("time") ?: throw Exception()
            // Drops stale and duplicate events. For example, if the last accepted time is 1200, a
            // payload at 1200 or 900 is ignored and one at 1500 is applied.
            if (formatToLongDate(time, Utilities.server) > Variables.lastNearDriversTime) {
                // The time is updated before decoding. If decoding the drivers then fails, the
                // newer time stays and the old driver list is kept.
                Variables.lastNearDriversTime = formatToLongDate(time, Utilities.server)
                val remotes = socketData.getJSONObject("data")
                    .getString("drivers")
                // The drivers field arrives as a JSON string, so it is read with getString and
                // decoded on its own into a list.
                val locations = decoder.decodeFromString<List<ResponseNearestCar>>(remotes)
                val nearestCars = nearestCarMapper.mapToUIList(locations)
                // Replaces the whole list, so drivers missing from this event disappear from the
                // shared state.
                Variables.nearDrivers.value = nearestCars
            }
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("listenNearestCar()")
                LogUtils.getInstance().send(e)
            }
            e.printStackTrace()
        }
    }

    // Each "updatedOrder" event produces an EntityOrder, in the database form, handed to onEmit
    // rather than stored here.
    fun listenOrderState(
        onEmit: (order: EntityOrder) -> Unit
    ) = socketPort.listen("updatedOrder") { socketData ->
        try {
            val time = socketData?.getString("time") ?: throw Exception()
            val element = socketData.getString("data")
            // Decoding uses the network model that orderDomainMapper.mapFromNetwork expects, the
            // same mapper used when reloading orders by id.
            val order = orderDomainMapper.mapFromNetwork(decoder.decodeFromString(element))
            order.time = formatToLongDate(time, Utilities.server)
            onEmit(order)
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("listenOrderState()")
                LogUtils.getInstance().send(e)
            }
            // This listener also reports the failure through loggerE, which the other listeners do
            // not do.
            loggerE(this, e)
            e.printStackTrace()
        }
    }

    // The reached-point index and order id are copied from the payload, and the time comes from
    // the event. No mapper is involved.
    fun listenOrderReached(
        onEmit: (order: UIOrderReached) -> Unit
    ) = socketPort.listen("orderReached") { socketData ->
        try {
            val time = socketData?.getString("time") ?: throw Exception()
            val element = socketData.getString("data")
            val remote = decoder.decodeFromString<ResponseOrderReached>(element)
            // A missing index or orderId in the payload is handled by the decoder's rules above:
            // coerced or defaulted where the model allows, and otherwise thrown and printed.
            val order = UIOrderReached(
                index = remote.index,
                orderId = remote.orderId,
                time = formatToLongDate(time, Utilities.server)
            )
            onEmit(order)
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("listenOrderReached()")
                LogUtils.getInstance().send(e)
            }
            e.printStackTrace()
        }
    }

    // The function has a block body and returns Unit, while the other listen functions return
    // whatever socketPort.listen returns.
    fun listenOrderDuration(
        onEmit: (order: String, duration: Int) -> Unit
    ) {
        // Read from the "data" object: "orderId" as a string and "durationLeft" as an int.
        socketPort.listen("changedDuration") { socketData ->
            try {
                // A payload without "data" is ignored silently. A missing "orderId" or "durationLeft"
                // throws and is only printed.
                val data = socketData?.getJSONObject("data") ?: return@listen
                onEmit(data.getString("orderId"), data.getInt("durationLeft"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // A null payload is ignored without any logging.
    fun listenNewMessage(
        onEmit: (message: UIMessage) -> Unit
    ) {
        try {
            socketPort.listen("newMessage") { socketData ->
                if (socketData == null) return@listen
                // Both "time" and "data" are read before decoding, so either one missing throws
                // inside the callback.
                val time = socketData.getString("time")
                val element = socketData.getString("data")
                // The nullable target type lets a JSON null in "data" decode to null, which is
                // skipped rather than passed to onEmit.
                decoder.decodeFromString<ResponseMessage?>(element)?.let { remote ->
                    val message = messageUIDomainMapper.mapToUI(remote)
                    message.time = formatToLongDate(time, Utilities.server)
                    onEmit(message)
                }
            }
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("listenNewMessage()")
                LogUtils.getInstance().send(e)
            }
            e.printStackTrace()
        }
    }

    // The function is suspend, but the request runs only when the returned flow is collected. No
    // Loading is emitted first, and nothing is logged.
    suspend fun getOrderById(id: String): Flow<UIState<UIOrder>> {
        return flow {
            try {
                emit(
                    UIState.Success(
                        orderUIDomainMapper.mapToUI(
                            orderPort.getOrderById(id).data
                        )
                    )
                )
            } catch (e: Exception) {
                emit(e.error())
            }
        }
    }

    // Emits Loading before the request, then the mapped order or a failure. Serialization failures
    // are logged. The local database is not written.
    fun getOrderAndUpdate(id: String): Flow<UIState<UIOrder>> {
        return flow {
            try {
                emit(UIState.Loading())
                val response = orderPort.getOrderById(id)
                emit(
                    UIState.Success(
                        orderUIDomainMapper.mapToUI(response.data)
                    )
                )
            } catch (e: Exception) {
                if (e is SerializationException) {
                    LogUtils.getInstance().send("getOrderAndUpdate()")
                    LogUtils.getInstance().send(e)
                }
                emit(e.error())
            }
        }
    }

    suspend fun deleteAllOrdersExceptTemp() {
        orderDBPort.deleteAllExceptTemp()
    }

    suspend fun insertOrder(uiOrder: UIOrder) {
        orderDBPort.insert(
            orderEntityMapper.mapToEntity(uiOrder)
        )
    }

    // Emits Loading, then the server's active orders with their server time. Along the way, each
    // matching local order's source and destinations are refreshed.
    fun getActiveOrders(): Flow<UIState<List<UIOrder>>> {
        return flow {
            try {
                emit(UIState.Loading())
                val networkResponse = orderPort.orderActive()
                // The local update has its own try. A database or mapping failure here is printed,
                // and the UI result is still emitted.
                try {
                    orderDomainMapper
                        .mapFromNetworkList(networkResponse.data).forEach {
                            orderDBPort.updateDestinationLocations(it.id, it.destinationLocations)
                            orderDBPort.updateSourceLocation(it.id, it.sourceLocation)
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The UI orders are mapped from the same network data again, separately from the
                // entity mapping above.
                val response = orderUIDomainMapper
                    .mapToUIList(networkResponse.data)
                    .map {
                        // Every order gets the response's overall time, not a time of its own. The
                        // map returns the same mutated objects.
                        it.time = networkResponse.time.formatToLongDate(Utilities.server)
                        it
                    }
                emit(UIState.Success(response))
            } catch (e: Exception) {
                if (e is SerializationException) {
                    LogUtils.getInstance().send("getActiveOrders()")
                    LogUtils.getInstance().send(e)
                }
                emit(e.error())
            }
        }
    }

    // The return type is Any because the try yields the port's response on success and Unit on
    // failure.
    suspend fun setToken(token: String): Any {
        return try {
            orderPort.setToken(RequestSetToken(token))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("setToken()")
                LogUtils.getInstance().send(e)
            }
            e.printStackTrace()
            // Unit is returned explicitly so the catch block has a value matching the try
            // expression.
            Unit
        }
    }

    suspend fun insertAndDelete(uiOrder: UIOrder, id: String) {
        orderDBPort.insertAndDelete(orderEntityMapper.mapToEntity(uiOrder), id)
    }

    // Only the balance is taken from the profile and stored. Nothing is returned, and failures are
    // only printed.
    suspend fun getUser() {
        try {
            val data = userPort.getUser().data
            // A null balance is stored as 0.0, so the datastore never holds a null balance from
            // this call.
            datastorePort.setBalance(data.balance ?: 0.0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Fetches the same user profile as getUser but keeps only the agent ids.
    fun getAgentIds(): Flow<UIState<List<String>>> = flow {
        // Loading is emitted outside the try, so an exception it causes is not turned into Fail.
        emit(UIState.Loading())
        try {
            val data = userPort.getUser().data
            emit(UIState.Success(data.agentIds))
        } catch (e: Exception) {
            e.printStackTrace()
            // The failure carries no exception, so collectors get no detail about what went wrong.
            emit(UIState.Fail())
        }
    }

    suspend fun deleteOrder(id: String) {
        orderDBPort.delete(id)
    }

    suspend fun deleteAndEditActive(id: String) {
        orderDBPort.deleteAndEditActive(id)
    }

    // A null count from the store is reported as 0.
    fun getOrderCount(): Flow<Int> = orderDBPort.getCount().map { it ?: 0 }

    // Emits nothing while no active order exists, because null rows are dropped before mapping.
    fun getActiveOrder(): Flow<UIOrder> = orderDBPort.getActive().filterNotNull().map {
        orderEntityMapper.mapFromEntity(it)
    }

    // Each database change emits the whole list again, mapped entity by entity.
    fun getAllOrders(): Flow<List<UIOrder>> = orderDBPort.getAll().map {
        it.map(orderEntityMapper::mapFromEntity)
    }

    suspend fun insertOrder(entityOrder: EntityOrder) {
        orderDBPort.insert(entityOrder)
    }

    // Cancels each order the server reports as active, one request at a time.
    suspend fun cancelAllOrders() {
        try {
            // A failure on any order ends the loop, so the orders after it stay active. Nothing is
            // emitted or returned.
            orderPort.orderActive().data.forEach { responseOrder ->
                orderPort.cancelOrder(
                    RequestOrderCancel(
                        orderId = responseOrder.id,
                        comment = "Sorry :(",
                        cancelReasonIds = emptyList()
                    )
                )
            }
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("cancelAllOrders()")
                LogUtils.getInstance().send(e)
            }
            e.printStackTrace()
        }
    }

    // Only the server is updated. The local copy is changed separately through updatePaymentType.
    fun updateOrderPaymentType(
        orderId: String,
        paymentType: String,
        cardId: String?
    ): Flow<UIState<String>> = flow {
        try {
            emit(UIState.Loading())
            val response = orderPort.updateOrderPaymentType(
                request = RequestUpdateOrderPaymentType(
                    id = orderId,
                    paymentType = paymentType,
                    cardId = cardId
                )
            )
            emit(UIState.Success(response.data))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("updateOrderPaymentType()")
                LogUtils.getInstance().send(e)
            }
            emit(e.error())
        }
    }

    // The same location mapper as order creation builds the request, and the server's reply data
    // is emitted on success.
    fun updateOrderLocations(
        orderId: String,
        sourceLocation: UILocation,
        destinationLocations: List<UILocation>
    ): Flow<UIState<String>> = flow {
        try {
            emit(UIState.Loading())
            val data = orderPort.updateOrderLocations(
                RequestUpdateOrderLocation(
                    id = orderId,
                    sourceLocation = locationUIMapper.mapFromUI(sourceLocation),
                    destinationLocations = locationUIMapper.mapToDomainList(destinationLocations)
                )
            )
            emit(UIState.Success(data.data))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("updateOrderLocations()")
                LogUtils.getInstance().send(e)
            }
            emit(e.error())
        }
    }

    // The type and rate arguments are not read, so every reason the server returns is emitted.
    fun getReasons(
        type: ReasonsType,
        rate: Int?
    ): Flow<UIState<List<UIReason>>> = flow {
        try {
            emit(UIState.Loading())
            val reasons = orderPort
                .getReasons()
                .data
                .map {
                    // Each network reason maps one-to-one onto a UIReason, field by field.
                    UIReason(
                        id = it.id,
                        name = it.name,
                        type = it.type,
                        rates = it.rates,
                        image = it.image
                    )
                }
            emit(UIState.Success(reasons))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("getReasons()")
                LogUtils.getInstance().send(e)
            }
            emit(e.error())
        }
    }

    // The whole list is converted to entities first and then handed to the store in a single call.
    suspend fun clearAndInsertAll(list: List<UIOrder>) =
        orderDBPort.clearAndInsertAll(
            orderEntityMapper.mapToEntityList(
                list
            )
        )

    // Saves a rating locally under the order id. No network call is made.
    suspend fun insert(id: String, rate: Double?, comment: String?) =
        rateDBPort.insert(
            EntityRate(
                id, rate = rate, comment
            )
        )

    // Reads every stored rating once and maps the list to UI models.
    suspend fun getAllRate(): List<UIRate> =
        rateDBPort.getAll().run { rateEntityMapper.mapFromEntityList(this) }

    suspend fun deleteRate(id: String) = rateDBPort.delete(id)

    suspend fun deleteAllRate() = rateDBPort.deleteAll()

    // No Loading is emitted. The message id and text go into the request with two more values,
    // null and false.
    fun send(orderId: String, text: String): Flow<UIState<String>> = flow {
        try {
            val message = chatPort.sendMessage(
                RequestSendMessage(orderId, text, null, false)
            )
            emit(UIState.Success(message.data))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("send()")
                LogUtils.getInstance().send(e)
            }
            emit(e.error())
        }
    }

    // The declared Unit type makes the try expression a statement. Callers only see the stored
    // safety change.
    suspend fun getSafety(): Unit = try {
        val safety = settingPort.getUserSafety()
        // The response data is cast to ResponseSafety. If it is another type, the
        // ClassCastException is caught and printed, and nothing is stored.
        setUISafety(safetyUIMapper.mapToUI(domainModel = safety.data as ResponseSafety))
    } catch (e: Exception) {
        if (e is SerializationException) {
            LogUtils.getInstance().send("getSafety()")
            LogUtils.getInstance().send(e)
        }
        e.printStackTrace()
    }

    // Only id, name and price go into each entity. The tariff link and checked state of the input
    // features are not kept.
    suspend fun setAdditionalFeatureIds(featureIds: List<UIAdditionalFeature>) =
        orderDBPort.setAdditionalFeatureIds(featureIds.map { EntityAdditionalFeatures(it.id, it.name, it.price) })

    /**
     * Each database emission is mapped again, so the list follows later changes to the stored
     * selection; every stored feature is a selected one, so each comes back checked.
     */
    fun getSelectedFeatures(): Flow<List<UIAdditionalFeature>> = orderDBPort.getSelectedFeatures().map { features ->
        features.map { UIAdditionalFeature(it.id, it.name, it.price, isChecked = true) }
    }

    // Loads the reasons for each rating from 1 to 5; emits null if any request fails
    fun getRateReasons(value: Int): Flow<Map<Int, List<UIRateReason>>?> = flow {
        try {
            // linkedMapOf keeps insertion order, so the keys come out as 1, 2, 3, 4, 5 no matter
            // how the map is iterated.
            val map = linkedMapOf<Int, List<UIRateReason>>()
            (1..5).forEach { i ->
                val response = orderPort.getRateReasons(i)
                // Only id and name are kept from each reason.
                val list = response.data.map {
                    UIRateReason(it.id, it.name)
                }
                // The map is emitted only after all five requests succeed. Collectors never get a
                // partial map.
                map[i] = list
            }
            emit(map)
        } catch (e: Exception) {
            // A failure at any rating, for example the request for 3, discards the reasons already
            // loaded for 1 and 2.
            emit(null)
        }
    }

    // Results go to the same shared nearDrivers state that listenNearestCar writes. This path does
    // not check or change lastNearDriversTime.
    suspend fun getNearestCars(request: RequestNearestCars) {
        try {
            val response = orderPort.getNearestCars(request)
            // The whole shared list is replaced with this response's drivers. Failures leave the
            // previous list and are only printed.
            Variables.nearDrivers.emit(response.data.map {
                nearestCarMapper.mapToUI(it)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Unlike getNearestCars, the drivers are returned through the flow and the shared nearDrivers
    // state is not touched.
    fun getNearestDrivers(tariffId: String?, location: UILocation): Flow<UIState<List<UINearestCar>>> = flow {
        // Emitted before the try, so an exception thrown while the collector handles Loading is
        // not caught here.
        emit(UIState.Loading())
        try {
            // Only latitude and longitude are copied into the network location, together with the
            // tariff id, which may be null.
            val cars = RequestNearestCars(
                tariffId = tariffId,
                location = NetworkLocation(latitude = location.latitude, longitude = location.longitude)
            )
            val response = orderPort.getNearestCars(cars)
            emit(UIState.Success(response.data.map { nearestCarMapper.mapToUI(it) }))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(e.error())
        }
    }
}
