/*
 * User record decoded from a response: the JSON key "_id" fills id, absent names become empty
 * strings and absent optional fields become null.
 */
package uz.unical.umid.network.data.extra.profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ResponseUserUpdate(
    @SerialName("_id")
    val id: String,
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String,
    val image: String? = null,
    val balance: Double? = null,
    val agentIds: List<String>? = null
)
