/*
 * Serializable request body that rates one order by its id, with an optional score and comment.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The rateCommentIds list has no SerialName, so its JSON key is the property name itself.
 */
@Serializable
class RequestOrderRate(
    @SerialName("orderId")
    val orderId: String,
    @SerialName("rate")
    val rate: Double?,
    @SerialName("comment")
    val comment: String?,
    val rateCommentIds: List<String>?
)
