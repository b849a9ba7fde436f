/*
 * Serializable request body carrying an order id, sent as "_id", with one new source location and
 * a list of destinations.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RequestUpdateOrderLocation(
    @SerialName("_id") val id: String,
    val sourceLocation: NetworkLocation,
    val destinationLocations: List<NetworkLocation>
)
