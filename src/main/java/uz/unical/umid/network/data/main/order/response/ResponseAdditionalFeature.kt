/*
 * Holds a decoded additional feature with an id read from "_id", plus a nullable name and price.
 */
package uz.unical.umid.network.data.main.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ResponseAdditionalFeature(
    @SerialName("_id") val id: String,
    val name: String?,
    val price: Float?
)
