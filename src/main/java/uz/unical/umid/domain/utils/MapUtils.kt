package uz.unical.umid.domain.utils

import com.google.android.gms.maps.model.LatLng

object MapUtils {
    /**
     * The point of the segment [a]–[b] nearest to [p] (planar projection on lat/lng, fine for the
     * short segments of a route).
     */
    fun pointNearToLine(p: LatLng, a: LatLng, b: LatLng): LatLng {
        val dx = b.longitude - a.longitude
        val dy = b.latitude - a.latitude
        val lengthSquared = dx * dx + dy * dy
        if (lengthSquared == 0.0) return a
        val t = (((p.longitude - a.longitude) * dx + (p.latitude - a.latitude) * dy) / lengthSquared)
            .coerceIn(0.0, 1.0)
        return LatLng(a.latitude + t * dy, a.longitude + t * dx)
    }
}
