/*
 * Serializable address record: the JSON key _id fills id, and name is its only non-null field.
 */
package uz.unical.umid.network.data.extra.address.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NetworkAddress(
    @SerialName("_id")
    val id: String?,
    val name: String,
    val location: NetworkLocation?,
    val instruction: String?,
    val entrance: String?,
    val type: String?
)
