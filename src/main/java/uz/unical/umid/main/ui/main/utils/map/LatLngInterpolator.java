/*
 * Blends two map coordinates by a fraction. Spherical moves along the great circle between the
 * points rather than along a straight line in latitude and longitude. It turns both points into
 * unit vectors, weights them with slerp coefficients and converts the sum back to degrees.
 */
package uz.unical.umid.main.ui.main.utils.map;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    class Spherical implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            double fromLat = Math.toRadians(from.latitude);
            double fromLng = Math.toRadians(from.longitude);
            double toLat = Math.toRadians(to.latitude);
            double toLng = Math.toRadians(to.longitude);
            double cosFromLat = Math.cos(fromLat);
            double cosToLat = Math.cos(toLat);

            // Computes Spherical interpolation coefficients.
            double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
            double sinAngle = Math.sin(angle);
            // The haversine angle lies in [0, π], so its sine is near zero both when the points
            // coincide and when they are antipodal. Either case returns from unchanged rather than
            // dividing by almost zero.
            if (sinAngle < 1E-6) {
                return from;
            }
            double a = Math.sin((1 - fraction) * angle) / sinAngle;
            // At fraction 0, a is 1 and b is 0, which gives from; at 1 the roles swap and give to;
            // at 0.5 both equal sin(angle/2)/sin(angle).
            double b = Math.sin(fraction * angle) / sinAngle;

            // Converts from spherical to cartesian coordinates.
            double x = a * cosFromLat * Math.cos(fromLng) + b * cosToLat * Math.cos(toLng);
            double y = a * cosFromLat * Math.sin(fromLng) + b * cosToLat * Math.sin(toLng);
            double z = a * Math.sin(fromLat) + b * Math.sin(toLat);

            // Converts interpolated vector back to polar.
            double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
            // atan2 keeps the longitude in (-180, 180] degrees, even when the path crosses the
            // antimeridian.
            double lng = Math.atan2(y, x);
            return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
        }

        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            // Haversine's formula
            double dLat = fromLat - toLat;
            double dLng = fromLng - toLng;
            return 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2) +
                    Math.cos(fromLat) * Math.cos(toLat) * Math.pow(Math.sin(dLng / 2), 2)));
        }
    }
}
