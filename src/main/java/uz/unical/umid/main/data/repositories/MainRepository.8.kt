package uz.unical.umid.main.data.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.utils.LogUtils
import uz.unical.umid.database.db.entity.EntityRate
import uz.unical.umid.database.local_data_sources.ports.OrderDBPort
import uz.unical.umid.database.local_data_sources.ports.RateDBPort
import uz.unical.umid.domain.data.mappers.OrderEntityMapper
import uz.unical.umid.domain.data.mappers.SafetyUIMapper
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.main.data.enums.ReasonsType
import uz.unical.umid.main.data.mappers.LocationUIMapper
import uz.unical.umid.main.data.mappers.RateEntityMapper
import uz.unical.umid.main.data.models.UIRate
import uz.unical.umid.main.data.models.UIReason
import uz.unical.umid.network.data.extra.setting.response.ResponseSafety
import uz.unical.umid.network.data.main.order.request.RequestSendMessage
import uz.unical.umid.network.data.main.order.request.RequestUpdateOrderLocation
import uz.unical.umid.network.network_data_source.ports.ChatPort
import uz.unical.umid.network.network_data_source.ports.OrderPort
import uz.unical.umid.network.network_data_source.ports.SettingPort

/**
 * Network calls here return cold flows that turn any failure into an error state instead of
 * throwing, so collectors only need to handle UIState values.
 */
class MainRepository @Inject constructor(
    private val orderPort: OrderPort,
    private val settingPort: SettingPort,
    private val locationUIMapper: LocationUIMapper,
    private val chatPort: ChatPort,
    private val orderDBPort: OrderDBPort,
    private val rateDBPort: RateDBPort,
    private val orderEntityMapper: OrderEntityMapper,
    private val rateEntityMapper: RateEntityMapper,
    private val safetyUIMapper: SafetyUIMapper,
) {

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
            // Only parsing failures are reported to LogUtils, tagged with the method name first;
            // other errors go straight to the error state.
            if (e is SerializationException) {
                LogUtils.getInstance().send("updateOrderLocations()")
                LogUtils.getInstance().send(e)
            }
            emit(e.error())
        }
    }

    /**
     * Every reason from the port is returned and copied field by field; the list is not narrowed
     * here.
     */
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

    /**
     * Orders are mapped to entities before the DB port is called, so a mapping failure leaves
     * stored orders untouched.
     */
    suspend fun clearAndInsertAll(list: List<UIOrder>) =
        orderDBPort.clearAndInsertAll(
            orderEntityMapper.mapToEntityList(
                list
            )
        )

    /**
     * id and comment are positional around a named rate, which compiles only while EntityRate
     * keeps the parameter order id, rate, comment.
     */
    suspend fun insert(id: String, rate: Double?, comment: String?) =
        rateDBPort.insert(
            EntityRate(
                id, rate = rate, comment
            )
        )


    suspend fun getAllRate(): List<UIRate> =
        rateDBPort.getAll().run { rateEntityMapper.mapFromEntityList(this) }

    suspend fun deleteRate(id: String) = rateDBPort.delete(id)

    suspend fun deleteAllRate() = rateDBPort.deleteAll()

    /**
     * Unlike the other flows, no Loading state is emitted, so collectors see only Success or an
     * error.
     */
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

    /**
     * Failures, including a failed cast of data to ResponseSafety, are caught and only printed, so
     * callers cannot tell success from failure.
     */
    suspend fun getSafety(): Unit = try {
        val safety = settingPort.getUserSafety()
        setUISafety(safetyUIMapper.mapToUI(data = safety.data as ResponseSafety))
    } catch (e: Exception) {
        if (e is SerializationException) {
            LogUtils.getInstance().send("getSafety()")
            LogUtils.getInstance().send(e)
        }
        e.printStackTrace()
    }
}
