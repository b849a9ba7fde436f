/*
 * Stand-in for Play services' location (com.google.android.gms:play-services-location) on this host:
 * Play services do not exist under Robolectric, so the app's own calls could never get an answer. This
 * Robolectric shadow of LocationServices, listed in src/test/resources/robolectric.properties and so
 * applied to every start, hands out clients that answer the calls the app makes from the device's
 * location as the host holds it (Robolectric's LocationManager): no fixed point, and none known means
 * no location. Any other call of those clients is not stood in.
 */
package standin;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(FusedLocationProviderClient.class, context);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return client(SettingsClient.class, context);
    }

    /** A client of [type] whose calls are answered from the device's LocationManager at the time of each call. */
    private static <T> T client(Class<T> type, Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getCurrentLocation":
                case "getLastLocation":
                    return lastKnown(manager);
                case "checkLocationSettings":
                    return settings(manager);
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return type.getSimpleName() + " stand-in";
                default:
                    throw new UnsupportedOperationException(type.getSimpleName() + "." + method.getName() + " is not stood in");
            }
        }));
    }

    /** The freshest fix an enabled provider of the device holds, or null when none is known (as Play services answer). */
    private static Task<Location> lastKnown(LocationManager manager) {
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The app asks for high accuracy: met while the device's GPS is on. Off, no dialog can turn it on
     * here, so the answer is the failure Play services give when the settings cannot be changed.
     */
    private static Task<LocationSettingsResponse> settings(LocationManager manager) {
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps) return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS,
            new LocationSettingsStates(gps, network, false, gps, manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER), false))));
    }
}
