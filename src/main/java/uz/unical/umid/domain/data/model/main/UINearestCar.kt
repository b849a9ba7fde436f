/*
 * Describes a nearby car: its location, optional distance and bearing, and separate day and night
 * map images.
 */
package uz.unical.umid.domain.data.model.main

data class UINearestCar(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val location: UILocation,
    val distance: Double?,
    val mapImage: String?,
    val mapImageNight: String?,
    val bearing: Float?
)
