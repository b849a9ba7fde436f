/*
 * Serializable latitude/longitude pair; both coordinates are required, non-null doubles.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.Serializable

@Serializable
class NetworkLocation(
    val latitude: Double,
    val longitude: Double
)
