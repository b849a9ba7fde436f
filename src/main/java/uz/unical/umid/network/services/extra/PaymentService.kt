/*
 * Declares Retrofit calls for managing payment cards: create, verify, mark one as main, delete by
 * id and list all. Each call suspends and wraps its result in BaseResponse.
 */
package uz.unical.umid.network.services.extra

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.payment_method.request.RequestCreateCard
import uz.unical.umid.network.data.extra.payment_method.request.RequestSetMainCard
import uz.unical.umid.network.data.extra.payment_method.request.RequestVerifyCard
import uz.unical.umid.network.data.extra.payment_method.response.ResponseCard
import uz.unical.umid.network.data.extra.payment_method.response.ResponseVerifyCard

interface PaymentService {

    @POST("card")
    suspend fun createCard(@Body request: RequestCreateCard): BaseResponse<ResponseCard>

    /**
     * Choosing the main card is a POST to its own path; only a String payload comes back, not the
     * updated card.
     */
    @POST("card/setMain")
    suspend fun setMainCard(@Body request: RequestSetMainCard): BaseResponse<String>

    @POST("card/verify")
    suspend fun verifyCard(@Body request: RequestVerifyCard): BaseResponse<ResponseVerifyCard>

    /**
     * The card id fills the {id} segment, so deleting card "42" calls card/42.
     */
    @DELETE("card/{id}")
    suspend fun deleteCard(@Path("id") id: String): BaseResponse<String>

    /**
     * Returns every card in one list; this call has no paging parameters.
     */
    @GET("card")
    suspend fun getAllCards(): BaseResponse<List<ResponseCard>>
}
