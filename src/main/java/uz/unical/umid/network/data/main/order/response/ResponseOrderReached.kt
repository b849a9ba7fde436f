/*
 * Decoded order payload in which the JSON key "_id" fills orderId, alongside an integer index.
 */
package uz.unical.umid.network.data.main.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ResponseOrderReached(
    val index: Int,
    @SerialName("_id")
    val orderId: String,
)
