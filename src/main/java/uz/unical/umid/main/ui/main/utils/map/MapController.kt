/*
 * Declares the map operations a screen calls: attaching a Google Maps fragment, showing nearby
 * cars and the moving cab, drawing and removing route polylines and markers, and controlling the
 * camera, traffic, touch and scrolling. It also exposes two mutable properties, so callers can
 * read and change the last cab direction point and the isCabFirst flag.
 */
package uz.unical.umid.main.ui.main.utils.map

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineScope

import org.osmdroid.util.GeoPoint

import uz.unical.umid.domain.data.model.main.UICabLocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.data.model.main.UINearestCar
import uz.unical.umid.main.data.models.UIDirection

interface MapController {
    fun setSupportMapFragment(supportMapFragment: SupportMapFragment)
    /**
     * The list is nullable, so implementations have to handle null as well as an empty list.
     */
    fun updateNearDrivers(
        uiNearestCars: List<UINearestCar>?,
        coroutineScope: CoroutineScope,
        isNightTime: Boolean
    )

    fun updateCabLocation(
        uiCabLocation: UICabLocation, markerPositionListener: MarkerPositionListener,
        selectedCarMapStyle: String?
    )

    fun drawGoDirectionPolyLines(
        uiDirection: UIDirection,
        sourceLocation: UILocationWithAddress,
        destinationLocations: List<UILocationWithAddress>,
        drawExitPolyline: Boolean
    )


    fun drawCabArriveDirectionPolyLines(
        uiDirection: UIDirection, sourceLocation: UILocationWithAddress
    )

    fun setStartMarker(sourceLocation: UILocationWithAddress)
    fun setMapTouchDetection(isUnderTouch: Boolean)
    fun removeCab()
    fun showTraffic(isNight: Boolean)
    /**
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun startCamera(target: LatLng, isTurbo: Boolean)
    fun removeNearCarsMarkers()
    fun isScrollingEnabled(isEnabled: Boolean)
    fun removeMarkers()
    fun removeStartMarker()
    fun removePolyline()
    fun removeExitPolyline()
    /**
     * Kotlin forbids overrides from redeclaring default values, so any call that omits isCabFirst
     * passes true, and any call that omits goAfter below passes 0, whatever the implementation.
     */
    fun removeCabArrivingPolyline(isCabFirst: Boolean = true)
    fun removeDirection()
    fun removeClientWalkLocation(goAfter: Int = 0)
    fun checkInRout(currentLocation: LatLng, uiDirection: UIDirection, isTurbo: Boolean = false): UIDirection
    fun setMarkers(destinationLocations: List<UILocationWithAddress>)
    fun setZoom()
    fun setUpMapOptions(isMyLocationEnabled: Boolean = true)
    fun setUpMapBounds()
    fun moveCamera(target: LatLng)
    fun getCameraTargetPosition(): LatLng?

    var lastUpdatedCabDirectionLoc: GeoPoint?
    var isCabFirst: Boolean
}
