/*
 * Serializable request body with one nullable id, encoded under the serial name _id.
 */
package uz.unical.umid.network.data.extra.payment_method.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RequestSetMainCard(
    @SerialName("_id")
    val id: String?,
)
