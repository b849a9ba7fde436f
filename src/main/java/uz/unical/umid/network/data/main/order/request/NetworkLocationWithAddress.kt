/*
 * Coordinates with an optional address and reached flag, both defaulting to null.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The address property maps to the serialized key "name".
 */
@Serializable
class NetworkLocationWithAddress(
    val latitude: Double,
    val longitude: Double,
    @SerialName("name") val address: String? = null,
    val reached: Boolean? = null
)
