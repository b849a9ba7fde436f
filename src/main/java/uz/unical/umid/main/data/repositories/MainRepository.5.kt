package uz.unical.umid.main.data.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.utils.LogUtils
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToLongDate
import uz.unical.umid.database.db.entity.EntityOrder
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort
import uz.unical.umid.domain.data.mappers.CabLocationUIMapper
import uz.unical.umid.domain.data.mappers.NearestCarMapper
import uz.unical.umid.domain.data.mappers.OrderDomainMapper
import uz.unical.umid.domain.data.model.main.UICabLocation
import uz.unical.umid.domain.data.model.main.UIMessage
import uz.unical.umid.domain.data.model.main.UIOrderReached
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.domain.utils.ktx.loggerE
import uz.unical.umid.main.data.mappers.MessageUIDomainMapper
import uz.unical.umid.network.data.extra.setting.request.RequestOnMap
import uz.unical.umid.network.data.main.order.request.RequestOrderRate
import uz.unical.umid.network.data.main.order.response.ResponseMessage
import uz.unical.umid.network.data.main.order.response.ResponseNearestCar
import uz.unical.umid.network.data.main.order.response.ResponseOrderReached
import uz.unical.umid.network.network_data_source.ports.OrderPort
import uz.unical.umid.network.network_data_source.ports.SettingPort
import uz.unical.umid.network.network_data_source.ports.SocketPort

/**
 * Bridges settings, stored flags and socket events into UI and domain models. The same Json
 * decoder is used for every socket payload.
 */
class MainRepository internal constructor(
    private val datastorePort: DatastorePort,
    private val orderPort: OrderPort,
    private val settingPort: SettingPort,
    private val socketPort: SocketPort,
    private val cabLocationUIMapper: CabLocationUIMapper,
    private val orderDomainMapper: OrderDomainMapper,
    private val nearestCarMapper: NearestCarMapper,
    private val messageUIDomainMapper: MessageUIDomainMapper,
    private val decoder: Json
) {

    /**
     * Sends the rating with an empty list. On failure the value is Unit from printStackTrace, so
     * this never throws to callers.
     */
    suspend fun rateHistoryOrder(orderId: String?, rate: Double?, comment: String?) = try {
        orderPort.rateOrder(
            RequestOrderRate(
                orderId,
                rate,
                comment,
                listOf()
            )
        )
    } catch (e: Exception) {
        // Only serialization failures are sent to LogUtils. Other exceptions are just printed.
        if (e is SerializationException) {
            LogUtils.getInstance().send("rateHistoryOrder()")
            LogUtils.getInstance().send(e)
        }
        e.printStackTrace()
    }

    /**
     * Emits Loading, then Success once the server call returns, or the mapped error if it throws.
     */
    fun setOnMapFromNetwork(onMap: Boolean): Flow<UIState<Boolean>> = flow {
        try {
            emit(UIState.Loading())
            settingPort.setOnMap(RequestOnMap(onMap))
            // Success carries no value. Only the fact that the call completed is reported.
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

    fun getOnMap() = datastorePort.getOnMap()

    suspend fun setOnMap(onMap: Boolean) = datastorePort.setOnMap(onMap)


    /**
     * With no name, this uses the port's own default for disconnecting.
     */
    fun disconnectSocket() = socketPort.disconnectSocket()

    /**
     * The event names passed here must match those used in the listen calls below, or the wrong
     * handler stays attached.
     */
    fun disconnectNearestCar() = socketPort.disconnectSocket("nearDrivers")

    fun disconnectCabLocation() = socketPort.disconnectSocket("driverLocation")

    fun disconnectOrderState() = socketPort.disconnectSocket("updatedOrder")

    fun disconnectOrderReached() = socketPort.disconnectSocket("orderReached")

    fun listenCabLocation(
        onEmit: (location: UICabLocation) -> Unit
    ) = socketPort.listen("driverLocation") { socketData ->
        try {
            // A null payload is routed into the catch below, so the event is only printed, never
            // emitted.
            val time = socketData?.getString("time") ?: throw Exception()
            val element = socketData.getString("data")
            val location = cabLocationUIMapper.mapToUI(decoder.decodeFromString(element))
            // The envelope's "time" is set over whatever time the mapper produced.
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

    fun listenNearestCar() = socketPort.listen("nearDrivers") { socketData ->
        try {
            val time = socketData?.getString("time") ?: throw Exception()
            // Snapshots are applied only when their time is strictly later than the last one
            // applied, so late or repeated ones (equal time) are dropped and never overwrite newer
            // driver positions.
            if (formatToLongDate(time, Utilities.server) > Variables.lastNearDriversTime) {
                Variables.lastNearDriversTime = formatToLongDate(time, Utilities.server)
                val remotes = socketData.getJSONObject("data")
                    .getString("drivers")
                // The "drivers" value is read as text and then decoded as a list of cars.
                val locations = decoder.decodeFromString<List<ResponseNearestCar>>(remotes)
                val nearestCars = nearestCarMapper.mapToUIList(locations)
                // The whole shared list is replaced, not merged, so drivers missing from this
                // snapshot disappear.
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

    fun listenOrderState(
        onEmit: (order: EntityOrder) -> Unit
    ) = socketPort.listen("updatedOrder") { socketData ->
        try {
            val time = socketData?.getString("time") ?: throw Exception()
            val element = socketData.getString("data")
            // The payload is decoded into the network type that mapFromNetwork accepts, then its
            // time is replaced by the envelope time.
            val order = orderDomainMapper.mapFromNetwork(decoder.decodeFromString(element))
            order.time = formatToLongDate(time, Utilities.server)
            onEmit(order)
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("listenOrderState()")
                LogUtils.getInstance().send(e)
            }
            loggerE(this, e)
            e.printStackTrace()
        }
    }

    fun listenOrderReached(
        onEmit: (order: UIOrderReached) -> Unit
    ) = socketPort.listen("orderReached") { socketData ->
        try {
            val time = socketData?.getString("time") ?: throw Exception()
            val element = socketData.getString("data")
            val remote = decoder.decodeFromString<ResponseOrderReached>(element)
            // Only index and order id come from the payload. The time comes from the envelope.
            val order = UIOrderReached(
                reachedIndex = remote.index,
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

    fun listenOrderDuration(
        onEmit: (order: String, duration: Int) -> Unit
    ) {
        socketPort.listen("changedDuration") { socketData ->
            try {
                // A payload without "data" is ignored silently. A missing "orderId" or "duration"
                // throws and is only printed.
                val data = socketData?.getJSONObject("data") ?: return@listen
                onEmit(data.getString("orderId"), data.getInt("duration"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun listenNewMessage(
        onEmit: (message: UIMessage) -> Unit
    ) {
        try {
            socketPort.listen("newMessage") { socketData ->
                if (socketData == null) return@listen
                val time = socketData.getString("time")
                val element = socketData.getString("data")
                // JSON null decodes to null here, and such a message is skipped without calling
                // onEmit.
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
}
