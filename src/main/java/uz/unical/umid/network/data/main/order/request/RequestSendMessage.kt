/*
 * Serializable request body that carries message text, an optional document, a nullable order id
 * and a toAdmin flag.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.Serializable

@Serializable
class RequestSendMessage(
    val orderId: String?,
    val text: String,
    val document: NetworkDocumentMessage?,
    val toAdmin: Boolean,
)
