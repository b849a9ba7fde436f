/*
 * Serializable record of a city and its police, ambulance and service phone numbers, each of which
 * may be null.
 */
package uz.unical.umid.network.data.extra.setting.response

import kotlinx.serialization.Serializable

@Serializable
class ResponseSafety(
    val city: String?,
    val policeNumber: String?,
    val ambulanceNumber: String?,
    val serviceNumber: String?,
)
