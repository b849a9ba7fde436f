/*
 * Implements the balance port by handing transaction paging and promocode requests to the balance
 * service and returning its responses unchanged.
 */
package uz.unical.umid.network.network_data_source.plugs

import javax.inject.Inject
import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.core.data.networking.base.PagingResponse
import uz.unical.umid.network.data.extra.balance.PromocodeRequest
import uz.unical.umid.network.data.extra.balance.PromocodeResponse
import uz.unical.umid.network.data.extra.balance.TransactionResponse
import uz.unical.umid.network.network_data_source.ports.BalancePort
import uz.unical.umid.network.services.extra.BalanceService

class BalancePlug @Inject constructor(
    private val service: BalanceService
): BalancePort {
    override suspend fun getTransactions(
        page: Int,
        limit: Int
    ): BaseResponse<PagingResponse<TransactionResponse>> {
        // Named arguments bind page and limit by parameter name, so the two Int values cannot be
        // swapped if the service declares them in another order.
        return service.getTransactions(
            page = page,
            limit = limit
        )
    }

    override suspend fun addPromocode(
        request: PromocodeRequest
    ): BaseResponse<PromocodeResponse> {
        return service.addPromocode(request)
    }
}
