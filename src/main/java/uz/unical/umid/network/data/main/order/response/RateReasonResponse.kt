/*
 * Holds a rate reason decoded by kotlinx.serialization, reading id from the "_id" key.
 */
package uz.unical.umid.network.data.main.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RateReasonResponse(
    @SerialName("_id") val id: String,
    val name: String?
)
