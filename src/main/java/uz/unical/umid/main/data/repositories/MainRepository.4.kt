package uz.unical.umid.main.data.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.utils.LogUtils
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.domain.data.model.main.UICabLocation
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.main.data.mappers.DirectionUIMapper
import uz.unical.umid.main.data.mappers.LocationUIMapper
import uz.unical.umid.main.data.models.UIDirection
import uz.unical.umid.network.data.extra.payment_method.request.RequestSetMainCard
import uz.unical.umid.network.data.main.order.request.RequestDirection
import uz.unical.umid.network.data.main.order.request.RequestOrderCancel
import uz.unical.umid.network.data.main.order.request.RequestOrderCreate
import uz.unical.umid.network.data.main.order.request.RequestOrderRate
import uz.unical.umid.network.network_data_source.ports.OrderPort
import uz.unical.umid.network.network_data_source.ports.PaymentPort

/**
 * Wraps order and payment port calls as cold flows. Each flow emits Loading first, then exactly
 * one Success or error.
 */
class MainRepository(
    private val orderPort: OrderPort,
    private val paymentPort: PaymentPort,
    private val locationUIMapper: LocationUIMapper,
    private val directionUIMapper: DirectionUIMapper,
) {

    /**
     * A null id is passed through to the request unchanged.
     */
    fun setMainCard(id: String?): Flow<UIState<String>> = flow {
        try {
            emit(UIState.Loading<String>())
            val result = paymentPort.setMainCard(RequestSetMainCard(id))
            emit(UIState.Success(result.data))
        } catch (e: Exception) {
            // Only serialization failures are logged, method name first so each log entry can be
            // traced to its call. Every exception, logged or not, still ends the flow with
            // error(e).
            if (e is SerializationException) {
                LogUtils.getInstance().send("setMainCard()")
                LogUtils.getInstance().send(e)
            }
            emit(error(e))
        }

    }

    fun getDirection(
        sourceLocation: UILocation,
        destinationLocations: List<UILocation>
    ): Flow<UIState<UIDirection>> = flow {
        try {
            emit(UIState.Loading<UIDirection>())
            // The source location maps through mapFromUI and the destinations through
            // mapToDomainList. The order of the destination list is kept as given.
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
        useBalance: Boolean
    ): Flow<UIState<String>> = flow {
        try {
            emit(UIState.Loading<String>())
            val location = locationUIMapper.mapFromUI(
                uiModel = sourceLocation
            )
            val locations = locationUIMapper.mapToDomainList(
                list = destinationLocations
            )

            // Location mapping runs inside the try, so a mapper exception becomes an error state
            // rather than escaping the flow.
            val response = orderPort.orderCreate(
                request = RequestOrderCreate(
                    tariffId = tariffId,
                    tariffIds = tariffIds,
                    sourceLocation = location,
                    destinationLocations = locations,
                    airConditioner = airConditioner,
                    isForSomeone = isForSomeone,
                    someoneName = someoneName,
                    someonePhoneNumber = someonePhoneNumber,
                    comment = comment,
                    additionalFeatureIds = additionalFeatureIds?.mapTo(
                        destination = mutableListOf(),
                        transform = UIAdditionalFeature::id
                    ),
                    useBalance = useBalance
                )
            ).data
            emit(UIState.Success(response))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("orderCreate()")
                LogUtils.getInstance().send(e)
            }
            emit(error(e))
        }
    }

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
     * Only Success states from the port are forwarded. Loading and error states are dropped, so
     * the collector never sees them from here. A Success with null data is passed on as
     * Success(null).
     */
    fun getDriverLocationByOrderId(orderId: String): Flow<UIState<UICabLocation>> = flow {
        orderPort.getCabLocation(orderId = orderId).map {
            if (it is UIState.Success)
                emit(UIState.Success(it.data?.let { location ->
                    locationUIMapper.mapToUI(location)
                }))
        }.collect()
    }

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

}
