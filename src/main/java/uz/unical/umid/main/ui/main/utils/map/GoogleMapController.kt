/*
 * Runs a Google Map for the ride screens. It draws the route, dashed walking and exit segments,
 * and pickup and drop-off markers. It also frames the camera on those shapes, trims the route as
 * the cab moves along it, and animates a cab marker. Control starts at setSupportMapFragment,
 * which asks for the map asynchronously; until onMapReady stores the GoogleMap and gives it to the
 * polyline and marker drawers, calls made through googleMap?. do nothing. Drawn shapes are kept in
 * fields so the remove methods can take them off later, bounds is written by the draw methods and
 * read when framing the camera, and camera events are passed on to CameraSate.
 */
package uz.unical.umid.main.ui.main.utils.map

import android.content.Context
import android.graphics.Point
import android.location.Location
import android.os.Handler
import android.os.SystemClock
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import org.osmdroid.util.GeoPoint

import uz.unical.umid.core.R
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.domain.data.model.main.UICabLocation
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.data.model.main.UINearestCar
import uz.unical.umid.domain.utils.MapUtils
import uz.unical.umid.domain.utils.ktx.isLocationGranted
import uz.unical.umid.main.data.models.UIDirection

/**
 * Is the map's ready callback, camera-start and camera-idle listener, and MapController at once,
 * so one instance both owns the GoogleMap and reacts to its events.
 */
class GoogleMapController(private val context: Context, private val cameraSate: CameraSate) :
    OnMapReadyCallback,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraIdleListener,
    MapController {
    private var mapFragment: SupportMapFragment? = null
    private var googleMap: GoogleMap? = null
    private var polylineDrawer: PolylineDrawer? = null
    private var markerDrawer: MarkerDrawer? = null
    /**
     * Holds the bounds of the last route drawn; setUpMapBounds does nothing while it is null.
     */
    var bounds: LatLngBounds? = null
    var cabArrivingMarker: Marker? = null
    private var nearCarsMarkerList: ArrayList<Marker> = arrayListOf()
    var destinationMarkerList: ArrayList<Marker> = arrayListOf()
    var startDestinationMarker: Marker? = null
    var cabArrivingPolyline: Polyline? = null
    var directionPolyLine: Polyline? = null
    var exitPolyline: Polyline? = null
    /**
     * Holds the dashed segments in the order they were drawn, so the index passed to
     * removeClientWalkLocation picks the segment drawn at that position.
     */
    var walkPolyLines: ArrayList<Polyline> = arrayListOf()
    override var lastUpdatedCabDirectionLoc: GeoPoint? = null

    private var currentLatLngFromServer: LatLng? = null
    private var previousLatLngFromServer: LatLng? = null
    private val spherical = LatLngInterpolator.Spherical()
    /**
     * Is set only through removeCabArrivingPolyline, which stores whatever flag its caller passes.
     */
    override var isCabFirst = true
    /**
     * Lets startCamera position the camera once; it turns false only after a map was present to
     * move.
     */
    private var isFirst = true

    /**
     * Creates the drawers at construction so they are never null, but they can draw only after
     * onMapReady hands them the map.
     */
    init {
        polylineDrawer = PolylineDrawer(context)
        markerDrawer = MarkerDrawer(context)
    }

    override fun setSupportMapFragment(supportMapFragment: SupportMapFragment) {
        this.mapFragment = supportMapFragment
        // Passes this controller as the callback, so onMapReady runs once the map is loaded.
        this.mapFragment?.getMapAsync(this)
    }

    override fun setUpMapOptions(isMyLocationEnabled: Boolean) {
        try {
            // Enabling the my-location layer without location permission throws, hence the
            // permission check and the catch; the built-in my-location button is always hidden.
            if (context.isLocationGranted) {
                googleMap?.isMyLocationEnabled = isMyLocationEnabled
                googleMap?.uiSettings?.isMyLocationButtonEnabled = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isScrollingEnabled(bool: Boolean) {

    }

    override fun setZoom() {

    }

    override fun updateNearDrivers(
        uiNearestCars: List<UINearestCar>?,
        scope: CoroutineScope,
        isNightMode: Boolean
    )  {


    }

    override fun moveCamera(latLng: LatLng) {
        googleMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder().target(latLng).zoom(DEFAULT_ZOOM).build()
            )
        )
    }

    override fun showTraffic(bool: Boolean) {
        googleMap?.isTrafficEnabled = bool
    }

    /**
     * If the map is still null, isFirst stays true, so a later call tries again. With isInit true
     * the camera jumps to zoom 8 and stays there; with isInit false it jumps to zoom 14, suspends
     * 500 ms, then animates to zoom 16 through moveCamera.
     */
    override suspend fun startCamera(latLng: LatLng, isInit: Boolean) {

        if (isFirst && googleMap != null) {
            isFirst = false
            googleMap?.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition
                        .Builder()
                        .target(latLng)
                        .zoom(if (isInit) INIT_ZOOM_FIRST else INIT_ZOOM)
                        .build()
                )
            )
            if (isInit.not()) {
                delay(500)
                moveCamera(latLng)
            }
        }
    }


    override fun drawGoDirectionPolyLines(
        uiDirection: UIDirection,
        sourceLocation: UILocationWithAddress,
        destinationLocations: List<UILocationWithAddress>,
        drawExitPolyline: Boolean,
    ) {

        // Clears the previous route, its walk segments, the exit line and the start marker before
        // drawing, so repeated calls do not stack shapes.
        removePolyline()
        removeExitPolyline()

        val latLyList = uiDirection.polyline.map {
            LatLng(it.latitude, it.longitude)
        }
        directionPolyLine = polylineDrawer?.drawDirectionPolyLine(latLyList)
        bounds = polylineDrawer?.createBounds(latLyList)
        setUpMapBounds()

        // Holds the source plus every destination, so for n destinations the loop below runs i =
        // 1..n.
        val waypoints = mutableListOf<LatLng>()
        waypoints.add(LatLng(sourceLocation.latitude, sourceLocation.longitude))
        destinationLocations.forEach {
            waypoints.add(LatLng(it.latitude, it.longitude))
        }
        try {
            // Each pass links destination i-1 to route point i, for example 2 destinations give
            // destination[0]→points[1] and destination[1]→points[2]. If points is shorter, the
            // exception ends the loop and the segments already drawn stay on the map.
            for (i in 1 until waypoints.size) {
                val start = LatLng(
                    destinationLocations[i - 1].latitude, destinationLocations[i - 1].longitude
                )
                val point = LatLng(
                    uiDirection.points[i].latitude, uiDirection.points[i].longitude
                )
                polylineDrawer?.drawDotGapPolyLine(listOf(start, point))?.let {
                    walkPolyLines.add(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The exit segment, from the source to the first route point, is drawn only when the route
        // has more than one point, but the start marker is placed whenever drawExitPolyline is
        // true.
        if (drawExitPolyline) {
            if (uiDirection.points.size > 1) {
                exitPolyline = polylineDrawer?.drawDotGapPolyLine(
                    listOf(
                        LatLng(sourceLocation.latitude, sourceLocation.longitude), LatLng(
                            uiDirection.points[0].latitude, uiDirection.points[0].longitude
                        )
                    )
                )
            }
            setStartMarker(sourceLocation)
        }
    }

    override fun drawCabArriveDirectionPolyLines(
        uiDirection: UIDirection,
        sourceLocation: UILocationWithAddress,
    ) {
        // Passing false also removes the exit line and start marker and sets isCabFirst to false.
        removeCabArrivingPolyline(false)
        val latLyList = uiDirection.polyline.map {
            LatLng(it.latitude, it.longitude)
        }
        bounds = polylineDrawer?.createBounds(latLyList)
        // Fits the route into the full screen width and half the screen height, using the
        // polyline_width dimension as edge padding.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds!!,
                Utilities.displaySize.x,
                Utilities.displaySize.y / 2,
                getDimen(R.dimen.polyline_width).toInt()
            )
        )
        cabArrivingPolyline = polylineDrawer?.drawDirectionPolyLine(latLyList)
        // The dashed exit line here runs from the source to the last route point, not the first.
        uiDirection.points.let {
            if (it.size > 1) {
                exitPolyline = polylineDrawer?.drawDotGapPolyLine(
                    listOf(
                        LatLng(sourceLocation.latitude, sourceLocation.longitude), LatLng(
                            it.last().latitude, it.last().longitude
                        )
                    )
                )
            }
            setStartMarker(sourceLocation)
        }
    }

    override fun updateCabLocation(
        uiCabLocation: UICabLocation,
        positionListener: MarkerPositionListener,
        mapImage: String?,
    ) {
        TODO("Not yet implemented")
    }

    fun updateCabLocation(
        listLocation: ArrayList<UICabLocation>,
        positionListener: MarkerPositionListener,
        mapImage: String?,
    ) {
    }

    /**
     * Numbers the drop-off markers from 1, so the first destination is labelled 1, after removing
     * the previous markers.
     */
    override fun setMarkers(destinationLocations: List<UILocationWithAddress>) {
        removeMarkers()
        var i = 1
        destinationLocations.forEach { dest ->
            val markerDropOff =
                markerDrawer?.addDropOffMarker(LatLng(dest.latitude, dest.longitude), i)
            markerDropOff?.let {
                destinationMarkerList.add(it)
            }
            i++
        }
    }

    override fun setStartMarker(sourceLocation: UILocationWithAddress) {
        removeStartMarker()
        startDestinationMarker = markerDrawer?.addPickUpMarker(
            LatLng(
                sourceLocation.latitude,
                sourceLocation.longitude
            )
        )
    }

    override fun setUpMapBounds() {
        if (bounds != null) {
            // Adds a bottom padding of 40% of the screen height before starting the animation and
            // resets it right after. On a 1080×2000 screen that is 800 px, with a 972×1800 fitting
            // box.
            googleMap?.setPadding(0, 0, 0, (Utilities.displaySize.y * 0.4).toInt())
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds!!,
                    (Utilities.displaySize.x * 0.9).toInt(),
                    (Utilities.displaySize.y * 0.9).toInt(),
                    getDimen(R.dimen.polyline_padding).toInt()
                )
            )
            googleMap?.setPadding(0, 0, 0, 0)
        }
    }


    /**
     * The route line is removed from the map but its reference is kept, while the walk-segment
     * list is emptied.
     */
    override fun removePolyline() {
        directionPolyLine?.remove()
        for (polyline in walkPolyLines) {
            polyline.remove()
        }
        walkPolyLines.clear()
    }

    override fun removeCab() {
        cabArrivingMarker?.remove()
        cabArrivingMarker = null
    }

    override fun removeDirection() {
        removeMarkers()
        removePolyline()
    }

    /**
     * An index at or past the list size is ignored and the index must not be negative. The segment
     * stays in the list, so the other indexes keep pointing at the same segments.
     */
    override fun removeClientWalkLocation(index: Int) {
        if (index < walkPolyLines.size) {
            walkPolyLines[index].remove()
        }
    }

    override fun removeMarkers() {
        for (marker in destinationMarkerList) {
            marker.remove()
        }
        destinationMarkerList.clear()
    }


    /**
     * Removes the marker from the map but keeps the field set.
     */
    override fun removeStartMarker() {
        startDestinationMarker?.remove()
    }

    override fun removeNearCarsMarkers() {
        for (marker in nearCarsMarkerList) {
            marker.remove()
        }
        nearCarsMarkerList.clear()
    }

    override fun removeCabArrivingPolyline(cabFirst: Boolean) {
        cabArrivingPolyline?.remove()
        removeExitPolyline()
        isCabFirst = cabFirst
    }

    /**
     * Always removes the start marker together with the exit line, so callers that remove the exit
     * line also lose the pickup marker.
     */
    override fun removeExitPolyline() {
        exitPolyline?.remove()
        removeStartMarker()
    }

    /**
     * Turns scroll and zoom gestures and the fragment view's clickability on or off together.
     */
    override fun setMapTouchDetection(z: Boolean) {
        googleMap?.uiSettings?.isScrollGesturesEnabled = z
        googleMap?.uiSettings?.isZoomGesturesEnabled = z
        mapFragment?.view?.isClickable = z
    }

    override fun checkInRout(
        cabLocation: LatLng,
        uiDirection: UIDirection,
        isArriving: Boolean,
    ): UIDirection {
        var points: List<LatLng> = mutableListOf<LatLng>()
        var routePoints = uiDirection.polyline.map { LatLng(it.latitude, it.longitude) }
        points = routePoints
        // locationIndexOnPath gives the index of the route segment start lying within 10 m of the
        // cab along the geodesic path, or -1. The call is repeated with 20 m before the cab is
        // treated as off the route.
        var passIndex: Int = PolyUtil.locationIndexOnPath(cabLocation, routePoints, true, 10.0)
        // When the cab is more than 20 m from the route, the input direction is returned unchanged
        // and no polyline is touched.
        if (passIndex < 0)
            passIndex = PolyUtil.locationIndexOnPath(cabLocation, routePoints, true, 20.0)
        if (passIndex >= 0) {
            // If the cab is within 10 m of the next vertex, it counts as having passed it. For
            // example, on a 5-vertex route with the cab on segment 2→3 but within 10 m of vertex
            // 3, passIndex becomes 3.
            if (passIndex + 1 < points.size && SphericalUtil.computeDistanceBetween(
                    cabLocation,
                    points[passIndex + 1]
                ) <= 10
            )
                passIndex += 1
            val uncompletedPath: ArrayList<UILocation> = ArrayList()
            // The new first point comes from MapUtils.pointNearToLine with the cab and the current
            // segment. When the cab is past the last segment start, the cab position itself is
            // used.
            val nextPoint =
                if (passIndex + 1 < points.size) MapUtils.pointNearToLine(
                    cabLocation,
                    points[passIndex],
                    points[passIndex + 1]
                )
                else
                    LatLng(cabLocation.latitude, cabLocation.longitude)
            uncompletedPath.add(
                UILocation(
                    latitude = nextPoint.latitude,
                    longitude = nextPoint.longitude
                )
            )

            // Appends the vertices after passIndex. For passIndex 2 on a 5-vertex route the path
            // is [near point, v3, v4].
            for (i in passIndex + 1 until uiDirection.polyline.size) {
                uncompletedPath.add(uiDirection.polyline[i])
            }
            // Only the polyline for the current phase is reshaped; the returned direction keeps
            // the original points, distance and duration.
            if (isArriving) {
                cabArrivingPolyline?.points =
                    uncompletedPath.map { (latitude, longitude) -> LatLng(latitude, longitude) }
            } else {
                directionPolyLine?.points =
                    uncompletedPath.map { (latitude, longitude) -> LatLng(latitude, longitude) }
            }
            return UIDirection(
                uncompletedPath,
                uiDirection.points,
                uiDirection.distance,
                uiDirection.duration
            )
        }
        return uiDirection
    }

    /**
     * Returns null before the map is ready; otherwise copies the current camera target.
     */
    override fun getCameraTargetPosition(): LatLng? =
        googleMap?.let { LatLng(it.cameraPosition.target.latitude, it.cameraPosition.target.longitude) }

    /**
     * is called when the map is ready to use
     *
     * @param map [GoogleMap]
     */
    override fun onMapReady(map: GoogleMap) {
        // Gives the map to the drawers first, then turns off the toolbar, tilt, compass and
        // rotation and registers the camera listeners. cameraSate.onMapReady runs last, so it sees
        // a fully set-up map.
        googleMap = map
        polylineDrawer?.setGoogleMap(googleMap)
        markerDrawer?.setGoogleMap(googleMap)
        googleMap?.uiSettings?.isMapToolbarEnabled = false
        googleMap?.uiSettings?.isTiltGesturesEnabled = false
        googleMap?.uiSettings?.isCompassEnabled = false
        googleMap?.uiSettings?.isRotateGesturesEnabled = false
        googleMap?.setOnCameraMoveStartedListener(this)
        googleMap?.setOnCameraIdleListener(this)
        setUpMapOptions()
        cameraSate.onMapReady()
    }


    override fun onCameraMoveStarted(reason: Int) {
        cameraSate.onCameraMoveStarted(reason)
    }

    override fun onCameraIdle() {
        cameraSate.onCameraIdle()
    }


    /**
     * Returns the dimension resource in pixels for the current display.
     */
    private fun getDimen(id: Int): Float = context.resources.getDimension(id)


    /**
     * Moves the marker from its current position to toPosition in a straight line in latitude and
     * longitude over 1000 ms. Frames are posted about every 16 ms on a Handler bound to the
     * calling thread's looper. It needs onMapReady to have run, because the map projection is read
     * with !!.
     */
    fun animateMarker(
        toPosition: LatLng, hideMarker: Boolean, cabMarker: Marker,
    ) {
        val handler = Handler()
        val start: Long = SystemClock.uptimeMillis()
        val proj: Projection = googleMap!!.projection
        val startPoint: Point = proj.toScreenLocation(cabMarker.position)
        // Sends the marker position to screen pixels and back, so the animation starts from that
        // projected point.
        val startLatLng: LatLng = proj.fromScreenLocation(startPoint)
        val duration: Long = 1000  // duration of Cab animation

        val interpolator: Interpolator = LinearInterpolator()

        handler.post(object : Runnable {
            override fun run() {
                val loc1 = Location("service Provider")
                loc1.latitude = startLatLng.latitude
                loc1.longitude = startLatLng.longitude
                val loc2 = Location("service Provider")
                loc2.latitude = toPosition.latitude
                loc2.longitude = toPosition.longitude
                // The bearing is taken from the fixed start to the target, so the marker keeps one
                // rotation for the whole animation.
                val cabBering = loc1.bearingTo(loc2)
                val elapsed: Long = SystemClock.uptimeMillis() - start
                // Clamps progress at 1; for example, after 500 ms t is 0.5 and the marker sits
                // halfway.
                val t: Float = interpolator.getInterpolation(minOf(elapsed.toFloat() / duration, 1f))
                val lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude
                val lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude
                cabMarker.position = LatLng(lat, lng)
                cabMarker.rotation = cabBering
                // Reposts until t reaches 1, then sets the final visibility from hideMarker.
                if (t < 1.0) {
                    handler.postDelayed(this, 16)
                } else {
                    if (hideMarker) {
                        cabMarker.isVisible = false
                    } else {
                        cabMarker.isVisible = true
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Sets zoom 16 for moveCamera, 14 for the first non-init jump, and 8 for the first init
         * jump.
         */
        private const val DEFAULT_ZOOM = 16f
        private const val INIT_ZOOM = 14f
        private const val INIT_ZOOM_FIRST = 8f
        /**
         * Builds a new controller on each call rather than reusing one.
         */
        fun getInstance(context: Context, cameraSate: CameraSate): GoogleMapController =
            GoogleMapController(
                context, cameraSate
            )
    }

}
