/*
 * Serializable support contact record combining an identifier, social entries, email and phone
 * number.
 */
package uz.unical.umid.domain.data.model.extra.settings

import kotlinx.serialization.Serializable

@Serializable
data class UISupportResponse(
    val id: String,
    val social: List<UISocial>,
    val email: String,
    val phone: String
)
