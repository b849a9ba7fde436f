/*
 * Declares Retrofit calls for notifications and news: a paged list of each plus a mark-as-seen
 * POST for each. All of them suspend and return BaseResponse.
 */
package uz.unical.umid.network.services.main

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.core.data.networking.base.PagingResponse
import uz.unical.umid.network.data.main.order.request.RequestSeenNews
import uz.unical.umid.network.data.main.order.response.ResponseNews
import uz.unical.umid.network.data.main.order.response.ResponseNotification

interface NotificationService {

    /**
     * Here limit comes before page, the reverse of the other paged services, so positional callers
     * must pass limit first.
     */
    @GET("notifications")
    suspend fun getNotificationPagin(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): BaseResponse<PagingResponse<ResponseNotification>>

    /**
     * The id is sent as a bare String body rather than a request object like the one seenNews
     * uses. Its serialized form depends on the configured converter.
     */
    @POST("notifications/seen")
    suspend fun seenNotification(@Body id: String): BaseResponse<String>

    @GET("news")
    suspend fun getNewsPagin(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): BaseResponse<PagingResponse<ResponseNews>>

    @POST("news/seen")
    suspend fun seenNews(@Body requestSeenNews: RequestSeenNews): BaseResponse<String>
}
