/*
 * Declares card management: listing all cards, creating a card, verifying it, choosing the main
 * card and deleting a card by id.
 */
package uz.unical.umid.network.network_data_source.ports

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.payment_method.request.RequestCreateCard
import uz.unical.umid.network.data.extra.payment_method.request.RequestSetMainCard
import uz.unical.umid.network.data.extra.payment_method.request.RequestVerifyCard
import uz.unical.umid.network.data.extra.payment_method.response.ResponseCard
import uz.unical.umid.network.data.extra.payment_method.response.ResponseVerifyCard

interface PaymentPort {
    suspend fun getAllCards(): BaseResponse<List<ResponseCard>>

    /**
     * createCard returns a ResponseCard while verifyCard returns a separate ResponseVerifyCard, so
     * creating and verifying a card are two distinct calls.
     */
    suspend fun createCard(request: RequestCreateCard): BaseResponse<ResponseCard>

    suspend fun verifyCard(request: RequestVerifyCard): BaseResponse<ResponseVerifyCard>

    suspend fun setMainCard(request: RequestSetMainCard): BaseResponse<String>

    suspend fun deleteCard(id: String): BaseResponse<String>

}
