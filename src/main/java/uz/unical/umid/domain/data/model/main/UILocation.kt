/*
 * Holds a latitude and longitude pair with hand-written equality and hashing.
 */
package uz.unical.umid.domain.data.model.main

data class UILocation (
    val latitude: Double,
    val longitude: Double
) {
    // Coordinates are compared as primitive doubles
    override fun equals(other: Any?): Boolean {
        // Null or any other type is never equal.
        if (other is UILocation) {
            return latitude == other.latitude && longitude == other.longitude
        }
        return false
    }

    /**
     * Multiplying by 31 keeps swapped coordinates from usually colliding.
     */
    override fun hashCode(): Int = latitude.hashCode() * 31 + longitude.hashCode()
}
