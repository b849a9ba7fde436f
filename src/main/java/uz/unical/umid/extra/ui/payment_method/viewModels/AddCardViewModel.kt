/*
 * Sends a new card to the payment repository and exposes each state the request emits as
 * addCardState, which stays null until addCard is first called.
 */
package uz.unical.umid.extra.ui.payment_method.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.utils.ktx.set
import uz.unical.umid.extra.data.repositories.PaymentRepository

@HiltViewModel
class AddCardViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository
) : ViewModel() {

    private val _addCardState = MutableStateFlow<UIState<String>?>(null)
    val addCardState = _addCardState

    var cardNumber = ""
    var cardExpireDate = ""

    /**
     * Spaces are removed before sending, so "8600 1234" goes out as "86001234". Every call starts
     * another collection in viewModelScope, and each emission overwrites the state.
     */
    fun addCard(cardNumber: String, expireDate: String) {
        paymentRepository
            .addCard(cardNumber.replace(" ", ""), expireDate.replace(" ", ""))
            .onEach {
                _addCardState.set(it)
            }.launchIn(viewModelScope)
    }
}
