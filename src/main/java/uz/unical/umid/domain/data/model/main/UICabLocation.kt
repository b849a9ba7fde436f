/*
 * Carries one driver position for an order, with an adjustable timestamp.
 */
package uz.unical.umid.domain.data.model.main

data class UICabLocation(
    val orderId: String,
    val driverId: String,
    val latitude: Double,
    val longitude: Double,
    val bearing: Float?,
    var time: Long
)
