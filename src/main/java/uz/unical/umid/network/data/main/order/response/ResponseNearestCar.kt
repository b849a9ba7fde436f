/*
 * Describes one nearby car decoded with kotlinx.serialization, renaming the wire keys _id and
 * currentLocation to id and location.
 */
package uz.unical.umid.network.data.main.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import uz.unical.umid.network.data.extra.address.response.NetworkLocation

/**
 * The nullable fields have no default values, so each key must still be present unless the Json
 * instance is configured to allow missing keys.
 */
@Serializable
data class ResponseNearestCar(
    @SerialName("_id")
    val id: String,
    val firstName: String?,
    val lastName: String?,
    @SerialName("currentLocation")
    val location: NetworkLocation?,
    val distance: Double?,
    @SerialName("mapImage")
    val mapImage: String?,
    val nightMapImage: String?,
    @SerialName("bearing")
    val bearing: Float?
)
