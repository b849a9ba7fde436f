/*
 * Serializable coordinates; name defaults to null, so input may omit it.
 */
package uz.unical.umid.network.data.extra.address.response

import kotlinx.serialization.Serializable

@Serializable
class NetworkLocation(
    val latitude: Double?,
    val longitude: Double?,
    val name: String? = null
)
