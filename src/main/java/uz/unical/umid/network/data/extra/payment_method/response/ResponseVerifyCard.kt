/*
 * Deserializes a card's main and verified flags from JSON, reading the key "_id" into id.
 */
package uz.unical.umid.network.data.extra.payment_method.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ResponseVerifyCard(
    @SerialName(value = "_id") val id: String,
    val isMain: Boolean,
    val isVerified: Boolean
)
