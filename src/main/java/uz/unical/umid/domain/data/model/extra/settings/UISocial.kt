/*
 * A serializable social link entry; every field defaults to null, so missing keys still decode.
 */
package uz.unical.umid.domain.data.model.extra.settings

import kotlinx.serialization.Serializable

@Serializable
data class UISocial(
    val link: String? = null,
    val name: String? = null,
    val iconResId: Int? = null
)
