/*
 * Moves an osmdroid marker from its current point to a target over time, either with a
 * ValueAnimator or with a Handler runnable that posts itself again. On each frame it asks the
 * LatLngInterpolator for a point, writes that point to the marker, redraws the map and reports the
 * point to the optional listener. The Handler path runs on the main looper and keeps its single
 * pending runnable in this object. It cancels the previous loop before starting a new one.
 */
package uz.unical.umid.main.ui.main.utils.map

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.LinearInterpolator

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

import uz.unical.umid.domain.utils.ktx.loggerD

object OSMMarkerAnimation {
    val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the current Handler loop so the next animateMarkerToGB call can remove it; without
     * that, two loops would keep moving the same marker.
     */
    private var runnable: Runnable? = null
    fun animateMarkerToHC(
        marker: Marker,
        finalPosition: GeoPoint?,
        latLngInterpolator: LatLngInterpolator,
        markerPositionListener: MarkerPositionListener? = null,
        map: MapView
    ) {
        val startPosition = marker.position
        // When the marker is already at the target, nothing animates and the listener is not
        // called.
        if (startPosition == finalPosition) return
        val valueAnimator = ValueAnimator.ofFloat(0.toFloat(), 1.toFloat())
        val interpolator = LinearInterpolator()
        valueAnimator.interpolator = interpolator
        valueAnimator.addUpdateListener { animation ->
            val v = animation.animatedFraction
            val newPosition = latLngInterpolator.interpolate(
                v, startPosition.toLatLng(), finalPosition?.toLatLng()
            )
            marker.position = newPosition.toGeoPoint()
            map.invalidate()
            markerPositionListener?.newPosition(newPosition)
        }
        valueAnimator.setFloatValues(0F, 1F)

        // Short moves glide for 5 seconds and longer ones end at once: a 150 m move takes 5000 ms,
        // and a 350 m move takes 0.
        valueAnimator.duration =
            if (startPosition.distanceToAsDouble(finalPosition) < 200) 5000 else 0
        loggerD(
            "bbb distance to new location: ${
                startPosition.distanceToAsDouble(
                    finalPosition
                )
            } m"
        )

        valueAnimator.start()
    }

    fun animateMarkerToGB(
        marker: Marker,
        finalPosition: GeoPoint?,
        latLngInterpolator: LatLngInterpolator,
        markerPositionListener: MarkerPositionListener? = null,
        map: MapView
    ) {
        runnable?.let { handler.removeCallbacks(it) }

        val startPosition = marker.position
        val start = SystemClock.uptimeMillis()
        val duration = 5000f
        val interpolator = LinearInterpolator()

        runnable = object : Runnable {
            var elapsed: Long = 0
            var t = 0f
            var v = 0f
            override fun run() {
                // Calculate progress using interpolator
                elapsed = SystemClock.uptimeMillis() - start
                // Progress is elapsed time over 5000 ms; it passes 1 on the last frame, which is
                // held at the target.
                t = elapsed / duration
                v = interpolator.getInterpolation(minOf(t, 1f))
                val newPosition = latLngInterpolator.interpolate(
                    v, startPosition.toLatLng(), finalPosition?.toLatLng()

                )
                marker.position = newPosition.toGeoPoint()
                map.invalidate()
                markerPositionListener?.newPosition(newPosition)
                // Repeat till progress is complete.
                if (t < 1) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16)
                }
            }
        }
        // The first frame is queued at once. With at least 16 ms between frames, the 5000 ms run
        // takes at most about 313 frames.
        handler.post(runnable!!)
    }
}
