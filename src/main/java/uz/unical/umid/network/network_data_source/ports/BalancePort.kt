/*
 * Declares balance operations: applying a promocode and reading the transaction history page by
 * page.
 */
package uz.unical.umid.network.network_data_source.ports

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.core.data.networking.base.PagingResponse
import uz.unical.umid.network.data.extra.balance.PromocodeRequest
import uz.unical.umid.network.data.extra.balance.PromocodeResponse
import uz.unical.umid.network.data.extra.balance.TransactionResponse

interface BalancePort {
    suspend fun addPromocode(request: PromocodeRequest): BaseResponse<PromocodeResponse>

    /**
     * Takes page before limit, the reverse of the order used by NotificationPort's paging methods.
     */
    suspend fun getTransactions(page: Int, limit: Int): BaseResponse<PagingResponse<TransactionResponse>>
}
