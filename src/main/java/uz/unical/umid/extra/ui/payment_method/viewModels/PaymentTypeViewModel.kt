/*
 * Holds the payment screen's state as flows: the card list, the selected payment type, and the
 * results of the user, promo code, main-card and delete calls. Repository flows are collected in
 * viewModelScope, and each value they emit is copied into the matching state. getCardList works
 * out the selected type from whichever card is flagged main. setPaymentType and removeCard change
 * only the local card list, while setMainCard and deleteCard go through the repository.
 */
package uz.unical.umid.extra.ui.payment_method.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.enums.main.PaymentType
import uz.unical.umid.domain.data.model.extra.User
import uz.unical.umid.domain.data.model.extra.balance.Transaction
import uz.unical.umid.domain.data.model.extra.payment_type.UICard
import uz.unical.umid.domain.data.model.main.UIPaymentType
import uz.unical.umid.domain.utils.ktx.set
import uz.unical.umid.extra.data.repositories.BalanceRepository
import uz.unical.umid.extra.data.repositories.PaymentRepository

class PaymentTypeViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val balanceRepository: BalanceRepository
) : ViewModel() {

    private val _cardListState = MutableStateFlow<List<UICard>>(emptyList())
    val cardListState: StateFlow<List<UICard>>
        get() = _cardListState.asStateFlow()
    /**
     * The selection starts as cash and stays that way until getCardList receives a list with a
     * main card.
     */
    private val _paymentTypeState = MutableStateFlow(UIPaymentType(PaymentType.CASH.value))
    val paymentTypeState = _paymentTypeState.asStateFlow()
    private val _setMainCardState = MutableStateFlow<UIState<String>?>(null)
    val setMainCardState = _setMainCardState.asStateFlow()
    private val _deleteCardState = MutableStateFlow<UIState<String>?>(null)
    val deleteCardState = _deleteCardState.asStateFlow()
    private val _userState = MutableStateFlow<UIState<User>?>(null)
    val userState = _userState.asStateFlow()
    /**
     * A default Channel is a rendezvous channel, so each send in addPromoCode suspends until a
     * collector takes the value. With receiveAsFlow, each result goes to only one collector.
     */
    private val _addPromoCodeState = Channel<UIState<Float>>()
    val addPromoCodeState = _addPromoCodeState.receiveAsFlow()

    private val _loader = MutableStateFlow(false)
    val loader get() = _loader.asStateFlow()

    fun setLoader(bool: Boolean) = viewModelScope.launch {
        _loader.emit(bool)
    }

    /**
     * Each state the repository emits replaces the previous value in userState.
     */
    fun getUserForBalance() = balanceRepository
        .getUser()
        .onEach { state ->
            _userState.value = state
        }
        .launchIn(viewModelScope)

    fun getTransactions(): Flow<PagingData<Transaction>> {
        return balanceRepository.getTransaction()
    }

    fun addPromoCode(code: String) = balanceRepository
        .addPromocode(code)
        .onEach { state ->
            _addPromoCodeState.send(state)
        }
        .launchIn(viewModelScope)

    /**
     * Each call starts another collection in viewModelScope, and every list that collection emits
     * is published before the selection is recomputed.
     */
    fun getCardList() {
        paymentRepository
            .getAllCard()
            .onEach { list ->
                _cardListState.emit(list)
                // The selection is emitted for each main card in order, so the last one wins. For
                // example, if cards A and B are both main, the final selection is B.
                var cash = true
                list.forEach {
                    if (it.isMain) {
                        cash = false
                        _paymentTypeState.emit(
                            UIPaymentType(
                                PaymentType.CARD.value,
                                cardId = it.id,
                                cardNumber = it.number
                            )
                        )
                    }
                }
                // An empty list, or one with no main card, falls back to cash.
                if (cash) {
                    _paymentTypeState.emit(UIPaymentType(PaymentType.CASH.value))
                }
            }
            .launchIn(viewModelScope)
    }

    fun setMainCard(cardId: String?) {
        paymentRepository
            .setMainCard(cardId)
            .onEach { state ->
                _setMainCardState.set(state)
            }
            .launchIn(viewModelScope)
    }

    // Returns true when the removed card was the currently selected payment card.
    fun removeCard(cardId: String?): Boolean {
        var shouldStartActivity = false
        // The list is copied because the list held by the state is read-only and must not be
        // mutated in place.
        val list = ArrayList<UICard>()
        list.addAll(cardListState.value)
        for (item in list) {
            if (item.id == cardId) {
                // This is checked against the current selection before the card is dropped.
                // Removing during the loop is tolerated only because the loop breaks right after.
                shouldStartActivity = paymentTypeState.value.cardId == cardId
                list.remove(item)
                break
            }
        }
        // Only the local list changes here. The repository deletion is done separately by
        // deleteCard.
        _cardListState.value = list
        return shouldStartActivity
    }

    fun deleteCard(cardId: String) {
        paymentRepository
            .deleteCard(cardId)
            .onEach { state ->
                _deleteCardState.set(state)
            }
            .launchIn(viewModelScope)
    }

    fun setPaymentType(uiPaymentType: UIPaymentType) = viewModelScope.launch {
        val list = ArrayList<UICard>()
        // Each card is copied, so setting isMain leaves the objects in the current state
        // untouched.
        list.addAll(cardListState.first().map { it.copy() })
        // With cards 1 and 2 and cardId 2, only card 2 ends up main. A cardId that matches no card
        // clears isMain on every card.
        list.forEach {
            it.isMain = it.id == uiPaymentType.cardId
        }
        // The card list is emitted before the selection, so observers of the selection see the
        // updated flags.
        _cardListState.emit(list)
        _paymentTypeState.emit(uiPaymentType)
    }
}
