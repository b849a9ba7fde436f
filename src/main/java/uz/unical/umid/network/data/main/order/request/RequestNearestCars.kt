/*
 * Serializable request with one location and a tariff id that defaults to null.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.Serializable

@Serializable
class RequestNearestCars (
    val tariffId: String? = null,
    val location: NetworkLocation
)
