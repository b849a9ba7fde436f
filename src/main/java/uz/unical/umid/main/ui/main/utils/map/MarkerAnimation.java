/*
 * Slides a map marker from its current position to a target over about three seconds, easing in
 * and out. Each intermediate position goes to a listener. One static Runnable on a shared Handler
 * redraws about every 16 ms. Starting a new animation removes the pending frame of the previous
 * one, so at most one animation runs across all markers.
 */
package uz.unical.umid.main.ui.main.utils.map;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MarkerAnimation {
    static Runnable runnable;
    static final Handler handler = new Handler();

    static void animateMarkerToGB(final Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator,
                                  final MarkerPositionListener markerPositionListener) {
        if (runnable != null) handler.removeCallbacks(runnable);
        final LatLng startPosition = marker.getPosition();
        final long startTime = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        runnable = new Runnable() {
            long elapsed;
            float t;
            float v;

            @Override
            public void run() {
                // Calculate progress using interpolator
                elapsed = SystemClock.uptimeMillis() - startTime;
                // For example, 1500 ms elapsed gives t = 0.5, which the ease curve maps to 0.5, so
                // with Spherical the marker sits at the great-circle midpoint.
                t = elapsed / 3000f;
                v = interpolator.getInterpolation(t);

                LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, finalPosition);
                marker.setPosition(newPosition);
                markerPositionListener.newPosition(newPosition);

                // Repeat till progress is complete.
                if (t < 1) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                }
            }
        };
        handler.post(runnable);
    }
}
