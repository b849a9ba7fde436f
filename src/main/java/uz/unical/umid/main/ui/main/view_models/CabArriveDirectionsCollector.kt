/*
 * Turns a cab-arrival route result into view-model state, trimming the route so that it starts at
 * the driver's current position. Success converts the polyline to LatLng points and looks up the
 * driver location stored for the active order. PolyUtil then finds which route segment the driver
 * is on, and the points already passed are dropped. Only then is the direction data published and
 * the load state set to Success, so readers of that state find the trimmed route. Loading and Fail
 * only update the load state, and Empty changes nothing.
 */
package uz.unical.umid.main.ui.main.view_models

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil

import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.utils.MapUtils
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.domain.utils.ktx.set
import uz.unical.umid.main.data.models.UIDirection

internal suspend fun MainViewModel.collectCabArriveDirections(state: UIState<UIDirection>) {
    when (state) {
        is UIState.Success -> {
            val cabArriveRoute = arrayListOf<LatLng>()
            cabArriveRoute.addAll(state.data?.polyline?.map {
                LatLng(
                    it.latitude,
                    it.longitude
                )
            } ?: emptyList())
            // With no active order or no stored location, the index stays -1 and the route is
            // published untrimmed.
            val driverLocation = Variables.driverLocations.value?.get(activeOrder.value?.id)
            var fullIndex = -1
            if (driverLocation != null) {
                // This gives the start index of the segment within 10 m of the driver, or -1. The
                // second call widens the tolerance to 20 m for a looser GPS fix.
                fullIndex = PolyUtil.locationIndexOnPath(
                    LatLng(driverLocation.latitude, driverLocation.longitude),
                    cabArriveRoute,
                    true, 10.0
                )
                if (fullIndex < 0) {
                    fullIndex = PolyUtil.locationIndexOnPath(
                        LatLng(driverLocation.latitude, driverLocation.longitude),
                        cabArriveRoute,
                        true, 20.0
                    )
                }
            }
            // cut the part of the route the driver has already passed
            if (fullIndex >= 0) {
                // If the driver is within 10 m of the next vertex, the driver counts as already at
                // that vertex, so the kept route begins one segment later.
                if ((fullIndex + 1) <= cabArriveRoute.size - 1 && SphericalUtil.computeDistanceBetween(
                        LatLng(driverLocation!!.latitude, driverLocation.longitude),
                        cabArriveRoute[fullIndex + 1]
                    ) <= 10.0
                ) {
                    fullIndex += 1
                }
                val updatedCabArriveRoute = arrayListOf<UILocation>()
                // The first point comes from MapUtils.pointNearToLine for the driver and the
                // current segment. On the final vertex, which has no next point, the driver's raw
                // position is used.
                val point = if ((fullIndex + 1) <= cabArriveRoute.size - 1) {
                    MapUtils.pointNearToLine(
                        LatLng(driverLocation!!.latitude, driverLocation.longitude),
                        cabArriveRoute[fullIndex],
                        cabArriveRoute[fullIndex + 1]
                    )
                } else {
                    LatLng(driverLocation!!.latitude, driverLocation.longitude)
                }
                updatedCabArriveRoute.add(
                    UILocation(
                        point.latitude,
                        point.longitude
                    )
                )
                // For a 5-point route with fullIndex 1, the result is the driver point followed by
                // points 2, 3 and 4.
                for (i in fullIndex + 1 until cabArriveRoute.size) {
                    updatedCabArriveRoute.add(
                        UILocation(
                            cabArriveRoute[i].latitude,
                            cabArriveRoute[i].longitude
                        )
                    )
                }
                // This changes the polyline of the incoming state object in place before it is
                // published.
                state.data?.polyline = updatedCabArriveRoute
            }
            _cabArriveDirectionState.value = state.data
            _cabArriveDirectionLoadState.set(UIState.Success())
        }
        is UIState.Loading -> {
            _cabArriveDirectionLoadState.set(UIState.Loading())
        }
        is UIState.Fail -> {
            _cabArriveDirectionLoadState.set(UIState.Fail(code = state.code, data = state.data))
        }
        is UIState.Empty -> {}
    }
}
