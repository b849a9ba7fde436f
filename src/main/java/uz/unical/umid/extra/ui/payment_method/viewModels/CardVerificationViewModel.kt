/*
 * Verifies a card with a one-time code and publishes each emitted state through a read-only
 * verifyState, which is null before the first verify call.
 */
package uz.unical.umid.extra.ui.payment_method.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import uz.unical.umid.core.data.UIState
import uz.unical.umid.extra.data.repositories.PaymentRepository

@HiltViewModel
class CardVerificationViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository
) : ViewModel() {

    var otp: String? = null
    var cardNumber: String = ""

    private val _verifyState = MutableStateFlow<UIState<Boolean>?>(null)
    val verifyState = _verifyState as StateFlow<UIState<Boolean>?>

    /**
     * Reads cardNumber and otp as set by the caller and strips their spaces; a null otp is passed
     * on as null, and each emission replaces verifyState.
     */
    fun verify() {
        paymentRepository
            .verify(cardNumber.replace(" ", ""), otp?.replace(" ", ""))
            .onEach {
                _verifyState.value = it
            }.launchIn(viewModelScope)
    }
}
