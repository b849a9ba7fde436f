/*
 * Wraps the card operations of a payment port as cold flows for the UI, so each request runs only
 * when its flow is collected. Card listing emits either the mapped cards or an empty list. The
 * other operations emit Loading, then Success or the result of error(e). addCard and verify first
 * check their inputs locally and emit Fail with no Loading and no network call.
 */
package uz.unical.umid.extra.data.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.UIState.Fail
import uz.unical.umid.core.data.UIState.Loading
import uz.unical.umid.core.data.UIState.Success
import uz.unical.umid.domain.data.mappers.CardUIMapper
import uz.unical.umid.domain.data.model.extra.payment_type.UICard
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.network.data.extra.payment_method.request.RequestCreateCard
import uz.unical.umid.network.data.extra.payment_method.request.RequestSetMainCard
import uz.unical.umid.network.data.extra.payment_method.request.RequestVerifyCard
import uz.unical.umid.network.network_data_source.ports.PaymentPort

class PaymentRepository @Inject constructor(
    val paymentPort: PaymentPort,
    private val cardUIMapper: CardUIMapper
) {
    /**
     * Any exception becomes an empty list, so a failed request looks the same as having no cards,
     * and no Loading state is emitted.
     */
    fun getAllCard(): Flow<List<UICard>> = flow {
        try {
            val response = paymentPort.getAllCards()
            val list = cardUIMapper.mapToUIList(response.data)
            emit(list)
        } catch (e: Exception) {
            emit(listOf())
        }
    }

    /**
     * The id is passed through as given, even when null.
     */
    fun setMainCard(id: String?) = flow<UIState<String>> {
        try {
            emit(Loading())
            val response = paymentPort.setMainCard(
                RequestSetMainCard(
                    id = id
                )
            )
            emit(Success(response.data))
        } catch (e: Exception) {
            emit(error(e))
        }
    }

    fun deleteCard(id: String) = flow<UIState<String>> {
        try {
            emit(Loading())
            paymentPort.deleteCard(id)
            // Success carries the caller's id rather than anything from the response.
            emit(Success(id))
        } catch (e: Exception) {
            emit(error(e))
        }
    }

    /**
     * Only the length and the month are checked. "13/25" fails the month test, "07/25" passes, and
     * the part after the month is never validated.
     */
    fun addCard(cardNumber: String, expireDate: String) = flow<UIState<String>> {
        if (cardNumber.length != 16) {
            emit(Fail())
            return@flow
        }

        if (expireDate.length != 5) {
            emit(Fail())
            return@flow
        }

        // The first two characters of the expiry date are the month
        val month = expireDate.substring(0, 2).toIntOrNull()
        if (month == null || month < 1
            || month > 12
        ) {
            emit(Fail())
            return@flow
        }

        try {
            emit(Loading())
            val response = paymentPort.createCard(
                RequestCreateCard(
                    number = cardNumber,
                    expireDate = expireDate
                )
            )

            // Emits the id of the newly created card from the response.
            emit(Success(response.data.id))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(error(e))
        }
    }

    fun verify(cardNumber: String, otp: String?) = flow<UIState<Boolean>> {
        if (cardNumber.length != 16) {
            emit(Fail())
            return@flow
        }

        // isNullOrBlank smart-casts otp to non-null, which makes the length check below compile.
        if (otp.isNullOrBlank()) {
            emit(Fail())
            return@flow
        }

        // A five-digit otp such as "12345" is rejected here.
        if (otp.length != 6) {
            emit(Fail())
            return@flow
        }

        try {
            emit(Loading())
            // The 16-character card number identifies the card.
            val response = paymentPort.verifyCard(
                RequestVerifyCard(
                    number = cardNumber,
                    otp = otp
                )
            )
            emit(Success(response.data.isVerified))
        } catch (e: Exception) {
            emit(error(e))
        }
    }
}
