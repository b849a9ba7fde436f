/*
 * Serializable verification request body sending phoneNumber and otp as nullable strings under
 * those JSON keys.
 */
package uz.unical.umid.network.data.auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestVerify(
    @SerialName("phoneNumber")
    var phoneNumber: String?,
    @SerialName("otp")
    var otp: String?,
)
