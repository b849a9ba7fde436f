/*
 * Serializable request body with one source location, a list of destination locations, and
 * optional tariff inputs.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName writes the two location fields under the keys sourceLocation and
 * destinationLocations, and the other fields keep their property names as keys.
 */
@Serializable
class RequestTariffs(
    @SerialName("sourceLocation") val sourceNetworkLocation: NetworkLocation,
    val airConditioner: Boolean?,
    @SerialName("destinationLocations") val destinationNetworkLocations: List<NetworkLocation>,
    val additionalFeatureIds: List<String>?,
    val useBalance: Boolean?,
)
