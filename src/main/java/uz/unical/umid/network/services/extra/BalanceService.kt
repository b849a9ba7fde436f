/*
 * Declares Retrofit calls for the balance screen: a paged transaction history and posting a promo
 * code, both as suspend calls returning BaseResponse.
 */
package uz.unical.umid.network.services.extra

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.core.data.networking.base.PagingResponse
import uz.unical.umid.network.data.extra.balance.PromocodeRequest
import uz.unical.umid.network.data.extra.balance.PromocodeResponse
import uz.unical.umid.network.data.extra.balance.TransactionResponse

interface BalanceService {
    /**
     * Paging is driven by the caller, e.g. page=1 and limit=20 request
     * transaction?page=1&limit=20, and the result comes back inside PagingResponse.
     */
    @GET("transaction")
    suspend fun getTransactions(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): BaseResponse<PagingResponse<TransactionResponse>>

    @POST("promocode")
    suspend fun addPromocode(@Body request: PromocodeRequest): BaseResponse<PromocodeResponse>
}
