/*
 * Serializable settings in which currency may be null, but phonePrefix must be present and
 * non-null for decoding to succeed.
 */
package uz.unical.umid.network.data.extra.setting.response

import kotlinx.serialization.Serializable

@Serializable
data class SettingsResponse(
    val currency: String?,
    val phonePrefix: String,
)
