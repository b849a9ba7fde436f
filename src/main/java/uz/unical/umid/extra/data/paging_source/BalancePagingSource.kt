/*
 * Pages through the balance transaction history for the paging library, requesting each page by
 * number and size from the balance port. Each returned item becomes a transaction built from a
 * converted type and its amount. A page shorter than the limit ends the list, and any exception
 * becomes a load error.
 */
package uz.unical.umid.extra.data.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import uz.unical.umid.core.data.networking.base.BasePagingRequest
import uz.unical.umid.domain.data.enums.extra.balance.EnumTransactionType
import uz.unical.umid.domain.data.model.extra.balance.Transaction
import uz.unical.umid.network.network_data_source.ports.BalancePort

class BalancePagingSource(
    private val balancePort: BalancePort,
    private val limit: Int
) : PagingSource<Int, Transaction>() {

    override fun getRefreshKey(state: PagingState<Int, Transaction>): Int? {
        return state.anchorPosition?.let {
            // This gives prevKey + 1, or nextKey - 1 on the first page, or null when that page is
            // also the last.
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Transaction> {
        val page = params.key ?: 1
        val request = BasePagingRequest(page = page, limit = this.limit, search = null)
        return try {
            val response = balancePort.getTransactions(request.page, request.limit)
            val dataPaging = response.data

            // With limit 20, a full page of 20 on page 3 gives nextKey 4, while a page of 12 gives
            // null.
            val key = if (dataPaging.pageData.size < request.limit) null else request.page + 1
            LoadResult.Page(
                data = dataPaging.pageData.map {
                    // Only the converted type and the amount are kept from each network item.
                    Transaction(
                        EnumTransactionType.run { it.type.transactionType },
                        it.amount
                    )
                },
                prevKey = if (page > 1) page - 1 else null,
                nextKey = key
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
