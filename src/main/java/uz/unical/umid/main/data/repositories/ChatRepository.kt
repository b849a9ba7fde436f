/*
 * Wraps the chat ports for the UI: socket events are decoded into UIMessage objects and passed to
 * a callback, sending runs as a cold Flow of UIState, and history is paged through
 * MessagePagingSource. The driver phone comes from the local order database and the
 * receive-message setting goes to the datastore.
 */
package uz.unical.umid.main.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.utils.LogUtils
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToLongDate
import uz.unical.umid.database.local_data_sources.ports.OrderDBPort
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort
import uz.unical.umid.domain.data.model.main.UIMessage
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.main.data.mappers.MessageUIDomainMapper
import uz.unical.umid.main.data.paging_source.MessagePagingSource
import uz.unical.umid.network.data.main.order.request.RequestSendMessage
import uz.unical.umid.network.data.main.order.response.ResponseMessage
import uz.unical.umid.network.network_data_source.ports.ChatPort
import uz.unical.umid.network.network_data_source.ports.SocketPort

/**
 * Chat with the driver of an order or with the admin: paged history, sending, and the socket's
 * newMessage events.
 */
@OptIn(ExperimentalSerializationApi::class)
class ChatRepository @Inject constructor(
    private val datastorePort: DatastorePort,
    private val chatPort: ChatPort,
    private val socketPort: SocketPort,
    private val orderDBPort: OrderDBPort,
    private val messageUIDomainMapper: MessageUIDomainMapper,
) {
    /**
     * explicitNulls = false lets absent nullable fields decode as null; coerceInputValues maps a
     * null for a non-null field or an unknown enum value to its default.
     */
    private val decoder = Json {
        explicitNulls = false
        coerceInputValues = true
    }

    fun listenNewMessage(onEmit: (message: UIMessage?) -> Unit) {
        socketPort.listen("newMessage") { socketData ->
            try {
                // A null payload is ignored and onEmit is not called.
                if (socketData == null) return@listen
                val message = decoder.decodeFromString<ResponseMessage?>(socketData.getString("data"))
                    ?.let(messageUIDomainMapper::mapToUI)
                // The mapped message's time is overwritten with the event's own time, parsed
                // against Utilities.server.
                message?.time = formatToLongDate(socketData.getString("time"), Utilities.server)
                // onEmit can receive null when the data field decodes to JSON null.
                onEmit(message)
            } catch (e: Exception) {
                // Every exception is swallowed and onEmit is skipped; only serialization errors
                // are also sent to LogUtils.
                if (e is SerializationException) {
                    LogUtils.getInstance().send("listenNewMessage()")
                    LogUtils.getInstance().send(e)
                }
                e.printStackTrace()
            }
        }
    }

    fun disconnectNewMessage() = socketPort.disconnectSocket("newMessage")

    /**
     * Nothing is sent until the flow is collected, and each collection sends the message again.
     */
    fun send(orderId: String?, text: String, toAdmin: Boolean): Flow<UIState<String>> = flow {
        try {
            emit(UIState.Loading())
            emit(UIState.Success(chatPort.sendMessage(RequestSendMessage(orderId, text, null, toAdmin)).data))
        } catch (e: Exception) {
            emit(e.error())
        }
    }

    /**
     * limit sets both the Pager page size and the source's own page limit; the factory builds a
     * fresh source on each invalidation.
     */
    fun getPaging(orderId: String?, driverId: String?, toAdmin: Boolean, limit: Int = 20): Flow<PagingData<UIMessage>> =
        Pager(PagingConfig(pageSize = limit)) {
            MessagePagingSource(chatPort, orderId, driverId, toAdmin, limit, messageUIDomainMapper)
        }.flow

    /**
     * A null id returns null without touching the database.
     */
    suspend fun getDriverPhone(id: String?): String? = id?.let { orderDBPort.getDriverPhone(it) }

    suspend fun setReceiveMessage(receiveMessage: Boolean) = datastorePort.setReceiveMessage(receiveMessage)
}
