/*
 * Implements the payment port by forwarding card creation, verification, listing, deletion and
 * main-card selection to the payment service and returning its responses unchanged.
 */
package uz.unical.umid.network.network_data_source.plugs

import javax.inject.Inject
import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.payment_method.request.RequestCreateCard
import uz.unical.umid.network.data.extra.payment_method.request.RequestSetMainCard
import uz.unical.umid.network.data.extra.payment_method.request.RequestVerifyCard
import uz.unical.umid.network.data.extra.payment_method.response.ResponseCard
import uz.unical.umid.network.data.extra.payment_method.response.ResponseVerifyCard
import uz.unical.umid.network.network_data_source.ports.PaymentPort
import uz.unical.umid.network.services.extra.PaymentService

class PaymentPlug @Inject constructor(
    private val paymentService: PaymentService
) : PaymentPort {
    /**
     * Creating a card returns a ResponseCard, while the separate verifyCard call returns a
     * ResponseVerifyCard; this class enforces no order between the two calls.
     */
    override suspend fun createCard(request: RequestCreateCard): BaseResponse<ResponseCard> {
        return paymentService.createCard(request)
    }

    override suspend fun setMainCard(request: RequestSetMainCard): BaseResponse<String> {
        return paymentService.setMainCard(request)
    }

    /**
     * Deletion takes the bare card id, whereas setMainCard sends a request body.
     */
    override suspend fun deleteCard(id: String): BaseResponse<String> {
        return paymentService.deleteCard(id)
    }

    override suspend fun getAllCards(): BaseResponse<List<ResponseCard>> {
        return paymentService.getAllCards()
    }

    override suspend fun verifyCard(request: RequestVerifyCard): BaseResponse<ResponseVerifyCard> {
        return paymentService.verifyCard(request)
    }
}
