/*
 * Deserializes one payment card from JSON via kotlinx.serialization, reading the key "_id" into
 * id.
 */
package uz.unical.umid.network.data.extra.payment_method.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ResponseCard(
    @SerialName(value = "_id") val id: String,
    val isMain: Boolean,
    val number: String,
    val expireDate: String
)
