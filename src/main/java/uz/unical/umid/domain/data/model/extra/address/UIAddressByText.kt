/*
 * Holds an address match with its coordinates and distance; only description may be null.
 */
package uz.unical.umid.domain.data.model.extra.address

data class UIAddressByText(
    val name: String,
    val description: String?,
    val latitude: Double,
    val longitude: Double,
    val distance: Double,
)
