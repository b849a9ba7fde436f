/*
 * Converts coordinates between Google Maps LatLng and osmdroid GeoPoint, and pads an osmdroid
 * bounding box.
 */
package uz.unical.umid.main.ui.main.utils.map

import com.google.android.gms.maps.model.LatLng

import kotlin.math.abs

import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint

fun LatLng.toGeoPoint(): GeoPoint {
    return GeoPoint(latitude, longitude)
}

fun GeoPoint.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

/**
 * Adds 30% of the height on the north side, 80% on the south side and 5% of the width on each
 * side; latitudes 41.2 to 41.4 become 41.04 to 41.46.
 */
fun BoundingBox.normalize(): BoundingBox {
    return try {
        BoundingBox().apply {
            set(
                this@normalize.latNorth + abs(this@normalize.latNorth - this@normalize.latSouth) * 0.3,
                this@normalize.lonEast + abs(this@normalize.lonWest - this@normalize.lonEast) * 0.05,
                this@normalize.latSouth - abs(this@normalize.latNorth - this@normalize.latSouth) * 0.8,
                this@normalize.lonWest - abs(this@normalize.lonWest - this@normalize.lonEast) * 0.05
            )
        }
    } catch (e: Exception) {
        // If set throws, the unpadded original box comes back.
        this
    }
}
