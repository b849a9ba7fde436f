/*
 * Holds one decoded reason entry whose id comes from the "_id" key; every other field may be null.
 */
package uz.unical.umid.network.data.main.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReasonResponse(
    @SerialName("_id") val id: String,
    val name: String?,
    val type: String?,
    val rates: List<Int>?,
    val image: String?
)
