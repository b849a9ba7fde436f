/*
 * Serializable request body setting an order's payment type by id, sent as "_id", with an optional
 * card id.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RequestUpdateOrderPaymentType(
    @SerialName("_id") val id: String,
    val paymentType: String,
    val cardId: String?
)
