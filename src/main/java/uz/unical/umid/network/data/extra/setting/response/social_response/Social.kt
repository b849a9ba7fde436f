/*
 * One social entry decoded by kotlinx.serialization; both name and link must be present.
 */
package uz.unical.umid.network.data.extra.setting.response.social_response

import kotlinx.serialization.Serializable

@Serializable
data class Social(
    val link: String,
    val name: String
)
