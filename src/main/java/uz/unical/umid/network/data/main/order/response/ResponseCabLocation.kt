/*
 * Serializable holder for one cab position of an order and driver, where bearing and time may be
 * null.
 */
package uz.unical.umid.network.data.main.order.response

import kotlinx.serialization.Serializable

@Serializable
class ResponseCabLocation(
    val orderId: String,
    val driverId: String,
    val latitude: Double,
    val longitude: Double,
    val bearing: Float?,
    val time: String?
)
