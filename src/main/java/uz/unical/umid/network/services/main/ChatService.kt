/*
 * Declares Retrofit calls for order chat: a paged message list filtered by order and driver, and
 * sending a message. Both suspend and return BaseResponse.
 */
package uz.unical.umid.network.services.main

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.core.data.networking.base.PagingResponse
import uz.unical.umid.network.data.main.order.request.RequestSendMessage
import uz.unical.umid.network.data.main.order.response.ResponseMessage

interface ChatService {

    /**
     * All five query values are non-null and always sent, and toAdmin is written as "true" or
     * "false" in the query string.
     */
    @GET("message")
    suspend fun getPagingMessages(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("orderId") orderId: String,
        @Query("driverId") driverId: String,
        @Query("toAdmin") toAdmin: Boolean,
    ): BaseResponse<PagingResponse<ResponseMessage>>

    @POST("message")
    suspend fun sendMessage(@Body requestSendMessage: RequestSendMessage): BaseResponse<String>
}
