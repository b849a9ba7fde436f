/*
 * Serializable request pairing one source location with a list of destinations.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.Serializable

@Serializable
class RequestDirection (
    val sourceLocation: NetworkLocation,
    val destinationLocations: List<NetworkLocation>
    )
