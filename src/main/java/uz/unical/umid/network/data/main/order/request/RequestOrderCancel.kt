/*
 * Serializable request body that cancels one order, with reason ids and an optional comment.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.Serializable

@Serializable
class RequestOrderCancel(
    val orderId: String,
    val comment: String?,
    val cancelReasonIds: List<String>
)
