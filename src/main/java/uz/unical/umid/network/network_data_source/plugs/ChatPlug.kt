/*
 * Implements the chat port by forwarding message sending and paged message loading to the chat
 * service, returning its responses unchanged.
 */
package uz.unical.umid.network.network_data_source.plugs

import javax.inject.Inject
import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.core.data.networking.base.PagingResponse
import uz.unical.umid.network.data.main.order.request.RequestSendMessage
import uz.unical.umid.network.data.main.order.response.ResponseMessage
import uz.unical.umid.network.network_data_source.ports.ChatPort
import uz.unical.umid.network.services.main.ChatService

class ChatPlug @Inject constructor(
    private val chatService: ChatService
) : ChatPort {
    override suspend fun sendMessage(request: RequestSendMessage): BaseResponse<String> {
        return chatService.sendMessage(request)
    }

    override suspend fun getPagingMessages(
        page: Int, limit: Int, orderId: String, driverId: String, toAdmin: Boolean
    ): BaseResponse<PagingResponse<ResponseMessage>> {
        // Arguments are passed by position. Page and limit share a type, and so do orderId and
        // driverId, so a reordered service signature would still compile while mixing them up.
        return chatService.getPagingMessages(page, limit, orderId, driverId, toAdmin)
    }
}
