/*
 * Applies a directions result to the view model: on success it trims the route so it starts at the
 * active order's driver, then publishes it. Loading and Fail only update _goDirectionLoadState,
 * and Empty is ignored. The driver position is looked up in the shared Variables.driverLocations
 * map by the active order id. The polyline of state.data is replaced in place before that same
 * object is stored in _uiDirectionState.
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

suspend fun MainViewModel.handleGoDirectionState(state: UIState<UIDirection>) {
    when(state){
        is UIState.Success -> {
            val points = arrayListOf<LatLng>()
            state.data?.polyline?.let { polyline ->
                points.addAll(polyline.map { LatLng(it.latitude, it.longitude) })
            }
            val driverLocations = Variables.driverLocations.value
            val driverLoc = driverLocations?.get(activeOrder.value?.id)
            // Stays -1 when there is no driver location, so trimming is skipped; this is why
            // driverLoc is non-null whenever the index is 0 or more.
            var pointIndex = -1
            driverLoc?.apply {
                val loc = LatLng(latitude, longitude)
                // Geodesic search for a segment within 10 metres of the driver; gives that
                // segment's start index, or -1.
                pointIndex = PolyUtil.locationIndexOnPath(loc, points, true, 10.0)
                if (pointIndex < 0) {
                    // Retry with a looser 20 metre tolerance before giving up.
                    pointIndex = PolyUtil.locationIndexOnPath(
                        loc,
                        points,
                        true,
                        20.0
                    )
                }
            }
            // Cut off the part of the route the driver has already passed
            if (pointIndex >= 0) {
                val driverLatLng = points.getOrNull(pointIndex + 1)
                if (driverLatLng != null) {
                    val driverNearPoint =
                        LatLng(driverLoc!!.latitude, driverLoc.longitude)
                    val distance =
                        SphericalUtil.computeDistanceBetween(driverNearPoint, driverLatLng)
                    // A driver within 10 metres of the segment's end counts as past it, e.g. index
                    // 3 with points[4] 6 m away becomes 4.
                    if (distance <= 10.0) {
                        pointIndex++
                    }
                }
                val poly = arrayListOf<UILocation>()
                // With a following vertex the driver is snapped onto that segment; at the final
                // vertex the raw position is used.
                val driverPoint = if ((pointIndex + 1) < points.size) {
                    // project driver position onto the current route segment
                    val driverNear =
                        LatLng(driverLoc!!.latitude, driverLoc.longitude)
                    val p1 = points[pointIndex]
                    val p2 = points[pointIndex + 1]

                    MapUtils.pointNearToLine(driverNear, p1, p2)
                } else {
                    LatLng(driverLoc!!.latitude, driverLoc.longitude)
                }
                poly.add(
                    UILocation(
                        driverPoint.latitude,
                        driverPoint.longitude
                    )
                )
                // Append every vertex after the segment start, dropping the travelled part.
                for (i in (pointIndex + 1) until points.size) {
                    poly.add(
                        UILocation(
                            points[i].latitude,
                            points[i].longitude
                        )
                    )
                }
                state.data?.polyline = poly
            }
            // Published even when nothing was trimmed, with the original polyline.
            _uiDirectionState.value = state.data
            _goDirectionLoadState.set(UIState.Success())
        }
        is UIState.Loading -> {
            _goDirectionLoadState.set(UIState.Loading())
        }
        is UIState.Fail -> {
            _goDirectionLoadState.set(UIState.Fail(state.code, state.data))
        }
        is UIState.Empty -> {}
    }
}
