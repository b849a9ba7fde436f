/*
 * Links the balance screen to the repository. Transactions are passed straight through, while
 * results for the user and for adding a promo code are collected in viewModelScope and
 * republished.
 */
package uz.unical.umid.extra.ui.balance.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.model.extra.User
import uz.unical.umid.extra.data.repositories.BalanceRepository

class BalanceViewModel @Inject constructor(private val balanceRepository: BalanceRepository) :
    ViewModel() {

    /**
     * Each call returns whatever the repository gives and keeps nothing, so calling it again
     * starts a new request.
     */
    fun getTransactions() = balanceRepository.getTransaction()

    /**
     * Holds null until the first result from getUser arrives, and after that holds the latest
     * result.
     */
    private val _userState = MutableStateFlow<UIState<User>?>(null)
    val userState = _userState.asStateFlow()
    fun getUser() = balanceRepository.getUser()
        .onEach { _userState.value = it }
        .launchIn(viewModelScope)

    /**
     * A plain Channel is used, so each promo-code result goes to one collector once. send suspends
     * until that collector receives it.
     */
    private val _addPromoCodeState = Channel<UIState<Float>>()
    val addPromoCodeState = _addPromoCodeState.receiveAsFlow()
    fun addPromoCode(code: String) = balanceRepository.addPromocode(code)
        .onEach { _addPromoCodeState.send(it) }
        .launchIn(viewModelScope)
}
