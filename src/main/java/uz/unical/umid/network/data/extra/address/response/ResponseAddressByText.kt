package uz.unical.umid.network.data.extra.address.response

import kotlinx.serialization.Serializable

/**
 * Yagona address item.
 */
@Serializable
class ResponseAddressByText(
    val name: String,
    val description: String?,
    val latitude: Double,
    val longitude: Double,
    val distance: Double = 0.0, // ixtiyoriy
)
