/*
 * Declares chat operations: loading messages page by page and sending a message, which returns
 * only a string.
 */
package uz.unical.umid.network.network_data_source.ports

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.core.data.networking.base.PagingResponse
import uz.unical.umid.network.data.main.order.request.RequestSendMessage
import uz.unical.umid.network.data.main.order.response.ResponseMessage

interface ChatPort {
    /**
     * Besides page and limit, every call names an order id, a driver id and a toAdmin flag.
     */
    suspend fun getPagingMessages(
        page: Int, limit: Int, orderId: String, driverId: String, toAdmin: Boolean
    ): BaseResponse<PagingResponse<ResponseMessage>>

    suspend fun sendMessage(request: RequestSendMessage): BaseResponse<String>

}
