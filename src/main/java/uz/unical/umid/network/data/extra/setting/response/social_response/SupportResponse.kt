/*
 * Support contact details decoded with kotlinx.serialization; id comes from the "_id" key, and
 * only socials has no null default.
 */
package uz.unical.umid.network.data.extra.setting.response.social_response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportResponse(
    @SerialName("_id") val id: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val socials: List<Social>
)
