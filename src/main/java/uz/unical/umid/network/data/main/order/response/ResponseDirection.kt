/*
 * Serializable route result: a list of polyline locations, a list of points with addresses, and
 * numeric distance and duration totals.
 */
package uz.unical.umid.network.data.main.order.response

import kotlinx.serialization.Serializable
import uz.unical.umid.network.data.main.order.request.NetworkLocation
import uz.unical.umid.network.data.main.order.request.NetworkLocationWithAddress

@Serializable
class ResponseDirection(
    val polyline: List<NetworkLocation>,
    val points: List<NetworkLocationWithAddress>,
    val distance: Double,
    val duration: Double
)
