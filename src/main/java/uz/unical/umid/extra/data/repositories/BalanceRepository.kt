/*
 * Turns the balance and user network ports into flows for the UI: a paged stream of transactions,
 * a user profile fetch and a promocode redemption. Each flow is cold, so its request runs again on
 * every collection, and exceptions are emitted as an error state rather than thrown.
 */
package uz.unical.umid.extra.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.model.extra.User
import uz.unical.umid.domain.data.model.extra.balance.Transaction
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.extra.data.paging_source.BalancePagingSource
import uz.unical.umid.network.data.extra.balance.PromocodeRequest
import uz.unical.umid.network.network_data_source.ports.BalancePort
import uz.unical.umid.network.network_data_source.ports.UserPort

class BalanceRepository @Inject constructor(private val balancePort: BalancePort, private val userPort: UserPort) {
    /**
     * The factory lambda builds a fresh paging source whenever paging invalidates, because a
     * paging source instance cannot be reused.
     */
    fun getTransaction(): Flow<PagingData<Transaction>> = Pager(
        PagingConfig(pageSize = 20),
        pagingSourceFactory = { BalancePagingSource(balancePort, 20) }
    ).flow

    /**
     * Emits only Success or an error, with no Loading state first.
     */
    fun getUser(): Flow<UIState<User>> = flow {
        try {
            val data = userPort.getUser().data
            emit(UIState.Success(User(id = data.id, firstName = data.firstName, lastName = data.lastName, phoneNumber = data.phoneNumber, image = data.image, balance = data.balance, agentIds = data.agentIds)))
        } catch (e: Exception) {
            emit(error(e))
        }
    }

    fun addPromocode(uuid: String): Flow<UIState<Float>> = flow {
        try {
            // Loading goes out before the request so collectors can show progress while it runs.
            emit(UIState.Loading())
            val response = balancePort.addPromocode(PromocodeRequest(uuid)).data
            emit(UIState.Success(response.amount))
        } catch (e: Exception) {
            emit(error(e))
        }
    }
}
