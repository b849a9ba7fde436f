/*
 * Holds a city with its police, ambulance and service numbers, all nullable.
 */
package uz.unical.umid.domain.data.model.main

data class UISafety(
    val city: String?,
    val policeNumber: String?,
    val ambulanceNumber: String?,
    val serviceNumber: String?
)
