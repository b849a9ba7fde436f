/*
 * Drives an osmdroid MapView for ride screens: it sets up tiles, zoom and touch reporting, then
 * draws route polylines, pick-up and drop-off markers, one moving assigned cab and a set of nearby
 * cars. Polylines come from OSMPolylineDrawer and markers from OSMMarkerDrawer, both built in
 * init, and the controller keeps the returned overlays in fields so later remove calls can take
 * them off map.overlays. Cab updates keep the last two server positions, animate the marker
 * between them and turn it with a main-looper Handler. checkInRout trims a route to the part ahead
 * of the cab and redraws the matching polyline, so it only has a visible effect after a draw call
 * has set that polyline.
 */
package uz.unical.umid.main.ui.main.utils.map

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import uz.unical.umid.domain.data.model.main.UICabLocation
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.data.model.main.UINearestCar
import uz.unical.umid.domain.utils.MapUtils
import uz.unical.umid.domain.utils.ktx.loggerD
import uz.unical.umid.main.data.models.UIDirection
import kotlin.math.abs

/**
 * Implements MapController on an osmdroid MapView; cameraSate is told when the camera starts
 * moving or goes idle, both from raw touches and from moveCamera.
 */
class OSMMapController(
    private val context: Context,
    private val map: MapView,
    private val cameraSate: CameraSate,
) : MapController {

    /**
     * Box around the last drawn route, set by either draw call and read by setUpMapBounds; null
     * until one of them runs with points.
     */
    private var bounds: BoundingBox? = null
    private var cabArrivingPolyline: Polyline? = null
    private var startDestinationMarker: Marker? = null
    private var directionPolyLine: Polyline? = null
    /**
     * Newest cab position from the server; together with previousLatLngFromServer it forms the
     * pair that updateCabLocation animates between.
     */
    private var currentLatLngFromServer: GeoPoint? = null
    /**
     * Null only until the first cab update, which is how updateCabLocation tells its first call
     * apart.
     */
    private var previousLatLngFromServer: GeoPoint? = null
    internal var cabArrivingMarker: Marker? = null
    private var exitPolyline: Polyline? = null
    override var lastUpdatedCabDirectionLoc: GeoPoint? = null
    /**
     * Dotted segments from each destination to its route point, kept in order so
     * removeClientWalkLocation can drop one by index and removePolyline can drop all.
     */
    private val walkPolyLines = ArrayList<Polyline>()
    private val destinationMarkerList = ArrayList<Marker>()
    override var isCabFirst = true

    /**
     * Interpolator for the assigned cab; nearby cars use currentSpherical, so the two animations
     * keep separate instances.
     */
    private val spherical = LatLngInterpolator.Spherical()
    /**
     * Both scopes run on the main thread with a SupervisorJob, so one failing launch does not
     * cancel the others in the same scope.
     */
    private val singleDriverScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val nearestDriverScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var polylineDrawer: OSMPolylineDrawer? = null
    internal var markerDrawer: OSMMarkerDrawer? = null

    /**
     * Nearby car markers keyed by car id; a value can be null when addCarMarker returned null, and
     * updateNearDrivers then treats that id as new.
     */
    private val markers = HashMap<String, Marker?>()
    private val currentSpherical = LatLngInterpolator.Spherical()

    init {
        // osmdroid sends this value as the user agent on tile requests, so it is set before any
        // tiles load.
        Configuration.getInstance().userAgentValue = context.packageName
        // With destroy mode off, the map is not torn down when the view detaches from its window.
        map.setDestroyMode(false)
        map.setTileSource(TileSourceFactory.MAPNIK)
        val mapController = map.controller
        map.minZoomLevel = 4.0
        mapController.setZoom(18.0)
        map.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        map.setMultiTouchControls(true)
        map.isFlingEnabled = true

        cameraSate.onMapReady()

        // Overlay that only reports touches: it always returns false so gestures still reach the
        // map, reporting a move start with reason 0 on ACTION_DOWN and idle on ACTION_UP, with
        // nothing sent during the drag.
        map.overlays.add(object : Overlay() {
            override fun onTouchEvent(event: MotionEvent, mapView: MapView): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    cameraSate.onCameraIdle()
                    return false
                }
                if (event.action == MotionEvent.ACTION_DOWN) {
                    cameraSate.onCameraMoveStarted(0)
                }
                return false
            }
        })

        polylineDrawer = OSMPolylineDrawer(context, map)
        markerDrawer = OSMMarkerDrawer(context, map)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun isScrollingEnabled(bool: Boolean) {
        // Returning true from a touch listener consumes the event, so bool = false blocks panning
        // and pinch zoom; each call replaces the previous listener.
        map.setOnTouchListener { _, _ -> !bool }
    }

    override fun setUpMapOptions(isMyLocationEnabled: Boolean) {
        if (isMyLocationEnabled) {
            // The person icon is anchored at its center so it sits on the fix, and the accuracy
            // circle is turned off.
            val myLocation = MyLocationNewOverlay(GpsMyLocationProvider(context), map)
            myLocation.enableMyLocation()
            myLocation.setDrawAccuracyEnabled(false)
            map.overlays.add(myLocation)
            val d = AppCompatResources.getDrawable(context, uz.unical.umid.core.R.drawable.ic_location)
            myLocation.setPersonIcon(d?.toBitmap())
            myLocation.setPersonAnchor(0.5F, 0.5F)
        }
    }

    /**
     * Has no effect on this map.
     */
    override fun showTraffic(bool: Boolean) {}

    /**
     * Keeps the current zoom; animateTo returns at once, so onCameraIdle is reported while the
     * animation is still running.
     */
    override fun moveCamera(latLng: LatLng) {
        cameraSate.onCameraMoveStarted(0)
        map.controller.animateTo(latLng.toGeoPoint(), map.zoomLevelDouble, null)
        cameraSate.onCameraIdle()
    }

    /**
     * Makes startCamera act only once per controller; every later call returns without moving the
     * camera.
     */
    private var isFirst: Boolean = true
    /**
     * With isInit the camera goes to zoom 8 and stays there; otherwise it goes to zoom 14 and,
     * after a 500 ms suspension, moveCamera re-centers on the same point, so this must run in a
     * coroutine.
     */
    override suspend fun startCamera(latLng: LatLng, isInit: Boolean) {
        if (isFirst) {
            isFirst = false
            map.controller.animateTo(
                GeoPoint(latLng.latitude, latLng.longitude),
                if (isInit) INIT_ZOOM_FIRST else INIT_ZOOM,
                null,
            )
            if (!isInit) {
                delay(500)
                moveCamera(latLng)
            }
        }
    }

    /**
     * Clears the old route, exit line and start marker, draws the new route and fits the camera to
     * it when distance is above 0.5, then adds walk segments and optionally the exit line and
     * pick-up marker.
     */
    override fun drawGoDirectionPolyLines(
        uiDirection: UIDirection,
        sourceLocation: UILocationWithAddress,
        destinationLocations: List<UILocationWithAddress>,
        drawExitPolyline: Boolean,
    ) {
        removePolyline()
        removeExitPolyline()
        val points = uiDirection.polyline.map { location -> GeoPoint(location.latitude, location.longitude) }

        directionPolyLine = polylineDrawer?.drawDirectionPolyLine(points)
        bounds = polylineDrawer?.createBounds(points)

        if (uiDirection.distance > 0.5) setUpMapBounds()
        val locations = arrayListOf(
            LatLng(sourceLocation.latitude, sourceLocation.longitude),
        )
        // Used only for the side effect of adding each destination, so locations holds the source
        // plus every destination.
        destinationLocations.map { location ->
            locations.add(LatLng(location.latitude, location.longitude))
        }
        try {
            // Runs once per destination: with two destinations, i = 1 joins destination 0 to
            // points[1] and i = 2 joins destination 1 to points[2]. If points is too short the
            // IndexOutOfBounds is caught and segments already drawn stay.
            for (i in 1 until locations.size) {
                val drawPoints = arrayListOf(
                    GeoPoint(destinationLocations[i - 1].latitude, destinationLocations[i - 1].longitude),
                    GeoPoint(uiDirection.points[i].latitude, uiDirection.points[i].longitude),
                )
                val polyLine = polylineDrawer?.drawDotGapPolyLine(drawPoints)
                polyLine?.let { walkPolyLines.add(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The exit line runs from the source to points[0] only when there are at least two points,
        // but the start marker is placed whenever drawExitPolyline is true.
        if (drawExitPolyline) {
            if (uiDirection.points.size > 1) {
                val points = uiDirection.points
                exitPolyline = polylineDrawer?.drawDotGapPolyLine(
                    listOf(
                        GeoPoint(sourceLocation.latitude, sourceLocation.longitude),
                        GeoPoint(points[0].latitude, points[0].longitude),
                    ),
                )
            }
            setStartMarker(sourceLocation)
        }
    }

    /**
     * Passing false also removes the exit line and start marker and sets isCabFirst to false while
     * keeping lastUpdatedCabDirectionLoc.
     */
    override fun drawCabArriveDirectionPolyLines(
        uiDirection: UIDirection,
        sourceLocation: UILocationWithAddress,
    ) {
        removeCabArrivingPolyline(false)

        val points = uiDirection.polyline.map { location -> GeoPoint(location.latitude, location.longitude).let { latLng -> latLng } }
        // Bounds need two or more points; unlike setUpMapBounds the zoom runs at once, with a 10
        // pixel border, when distance is above 0.5.
        if (points.size > 1) {
            bounds = polylineDrawer?.createBounds(points)
            if (uiDirection.distance > 0.5) {
                map.zoomToBoundingBox(bounds?.normalize(), true, 10)
            }
        }
        cabArrivingPolyline = polylineDrawer?.drawDirectionPolyLine(points)

        // Here the dotted line joins the source to the last route point, not the first.
        val allPoints = uiDirection.points
        if (allPoints.size > 1) {
            exitPolyline = polylineDrawer?.drawDotGapPolyLine(
                listOf(
                    GeoPoint(sourceLocation.latitude, sourceLocation.longitude),
                    GeoPoint(allPoints.last().latitude, allPoints.last().longitude),
                ),
            )
        }
        setStartMarker(sourceLocation)
    }

    /**
     * A null or empty list clears every nearby marker; otherwise markers for missing ids go, new
     * ids get markers, known ids get their image refreshed, and each marker then slides to its new
     * spot and may turn.
     */
    override fun updateNearDrivers(
        uiNearestCars: List<UINearestCar>?,
        scope: CoroutineScope,
        isNightMode: Boolean,
    ) {
        loggerD("bbb UPDATE_NearDrivers: ${uiNearestCars?.size} <> ${uiNearestCars?.map { Triple(it.id, it.bearing, it.location) }?.joinToString("\n")}")
        if (uiNearestCars.isNullOrEmpty()) {
            clearNearestDrivers()
            return
        }

        // Each stored id is looked up in the new list, so this costs markers times cars
        // comparisons.
        val markersToRemove = markers.filter { marker ->
            uiNearestCars.firstOrNull { it.id == marker.key } == null
        }
        markersToRemove.forEach { marker ->
            map.overlays.remove(marker.value)
            markers.remove(marker.key)
        }
        uiNearestCars.forEach { nearestCar ->
            val point = GeoPoint(
                nearestCar.location.latitude,
                nearestCar.location.longitude,
            )
            var mapImageUrl = nearestCar.mapImage
            if (isNightMode) {
                mapImageUrl = nearestCar.mapImageNight ?: nearestCar.mapImage
            }
            if (markers[nearestCar.id] == null) {
                if (!map.overlays.contains(markers[nearestCar.id])) {
                    try {
                        // If addCarMarker throws, the id keeps no marker and a later call tries
                        // again.
                        markers[nearestCar.id] = markerDrawer?.addCarMarker(
                            latLng = point,
                            url = mapImageUrl,
                            rot = nearestCar.bearing,
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // The image refresh runs later on nearestDriverScope, so presence on the map is
                // checked again inside, as the marker may have been removed in between.
                nearestDriverScope.launch {
                    if (map.overlays.contains(markers[nearestCar.id])) {
                        markerDrawer?.updateCarMarkerImage(
                            marker = markers[nearestCar.id]!!,
                            imgUrl = mapImageUrl,
                        )
                    }
                }
            }
        }

        uiNearestCars.forEach { nearestCar ->
            markers[nearestCar.id]?.let { marker ->
                val point = GeoPoint(
                    nearestCar.location.latitude,
                    nearestCar.location.longitude,
                )
                OSMMarkerAnimation.animateMarkerToHC(
                    marker = marker,
                    finalPosition = point,
                    latLngInterpolator = { fraction, a, b ->
                        currentSpherical.interpolate(fraction, a, b)
                    },
                    map = map,
                )

                // Distance in meters between the marker's position at this point and the target;
                // the car only turns when it is more than 3 m away, so small position jitter does
                // not rotate it.
                val diff = marker.position.distanceToAsDouble(point)
                loggerD("bbb rotate: distance = $diff <> id = ${nearestCar.id}")
                if (diff > 3) {
                    rotateMarker(markers[nearestCar.id], nearestCar.bearing, nearestCar.id)
                }
            }
        }
    }

    private fun clearNearestDrivers() {
        for ((_, marker) in markers) {
            map.overlays.remove(marker)
        }
        markers.clear()
    }

    /**
     * Turns the marker to toRotation over 2000 ms, stepping every 15 ms on the main looper; null
     * input or an equal angle returns at once.
     */
    private fun rotateMarker(marker: Marker?, toRotation: Float?, driverId: String? = null) {
        if (marker == null || toRotation == null) return
        if (marker.fixedRotation == toRotation) return
        val handler = Handler(Looper.getMainLooper())
        val startRotation = marker.fixedRotation
        val duration: Long = 2000
        val start = SystemClock.uptimeMillis()
        val interpolator: Interpolator = LinearInterpolator()
        // Absolute gap between the angles; above 180 the target is shifted by 360 so the turn
        // takes the short way.
        val diff = abs(toRotation - startRotation)
        handler.post(object : Runnable {
            override fun run() {
                val elapsed = SystemClock.uptimeMillis() - start
                val t = interpolator.getInterpolation(elapsed.toFloat() / duration)
                // Take the shorter way round when the turn is larger than half a circle
                val adjust = if (diff > 180.0f) {
                    // Example: start 350, target 10 gives diff 340 and adjust 370; at t = 0.5 the
                    // blend is 185 + 175 = 360, which % 360 turns into 0.
                    if (abs(toRotation) >= 180f) toRotation - 360 else toRotation + 360
                } else {
                    toRotation
                }
                var rotation = (t * adjust + (1 - t) * startRotation) % 360 + 0
                // A negative blend is wrapped by adding 360. With start 10 and target 350,
                // adjust is -10; at t = 0.75 the blend is -5, which becomes 355.
                if (rotation < 0) rotation += 360.0f
                marker.fixedRotation = rotation
                // The last frame snaps to toRotation so the shifted target or the % 360 never
                // stays as the final angle.
                if (t < 1.0f) {
                    handler.postDelayed(this, 15)
                } else {
                    marker.fixedRotation = toRotation
                }
                loggerD("aaa rotate marker: toRotation = $toRotation <> marker.rotation = ${marker.fixedRotation} <> diff = $diff <> id = $driverId")
            }
        })
    }

    /**
     * Places and moves the single assigned cab: the first update creates and places it and centers
     * the camera, later distinct updates animate it and turn it to the new bearing.
     */
    override fun updateCabLocation(
        uiCabLocation: UICabLocation,
        positionListener: MarkerPositionListener,
        mapImage: String?,
    ) {
        loggerD("bbb UPDATE_CabLocation")
        val point = GeoPoint(uiCabLocation.latitude, uiCabLocation.longitude)
        val mapPoint = point
        if (cabArrivingMarker == null) {
            // A bare Marker fills the field at once so later lines have a marker to position; the
            // launched addCarMarker replaces it when it finishes, or nulls the field if it throws.
            cabArrivingMarker = Marker(map)
            if (!map.overlays.contains(cabArrivingMarker)) {
                singleDriverScope.launch {
                    try {
                        loggerD("bbb DRAW_Cab: $uiCabLocation")
                        cabArrivingMarker = markerDrawer?.addCarMarker(
                            latLng = mapPoint,
                            url = mapImage,
                            rot = uiCabLocation.bearing,
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        cabArrivingMarker = null
                    }
                }
            }
            cabArrivingMarker?.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
        }
        // First update: both positions become the new point, the marker is placed without
        // animation, its rotation is set to the negated bearing as fixedRotation would, and the
        // camera centers there.
        if (previousLatLngFromServer == null) {
            currentLatLngFromServer = mapPoint
            previousLatLngFromServer = currentLatLngFromServer
            cabArrivingMarker?.position = mapPoint
            uiCabLocation.bearing?.let { cabArrivingMarker?.rotation = -it }
            moveCamera(LatLng(currentLatLngFromServer!!.latitude, currentLatLngFromServer!!.longitude))
        } else {
            // An update equal to currentLatLngFromServer is dropped before the pair of positions
            // shifts.
            if (currentLatLngFromServer?.latitude == mapPoint.latitude && currentLatLngFromServer?.longitude == mapPoint.longitude) {
                return
            }

            // Shifts the pair forward, then animates the marker toward the new point, passing each
            // frame's position on to positionListener.
            previousLatLngFromServer = currentLatLngFromServer
            currentLatLngFromServer = mapPoint
            if (previousLatLngFromServer != null && cabArrivingMarker != null) {
                OSMMarkerAnimation.animateMarkerToGB(
                    marker = cabArrivingMarker!!,
                    finalPosition = currentLatLngFromServer,
                    latLngInterpolator = { fraction, a, b ->
                        spherical.interpolate(fraction, a, b)
                    },
                    markerPositionListener = object : MarkerPositionListener {
                        override fun newPosition(newPosition: LatLng) {
                            positionListener.newPosition(newPosition)
                        }
                    },
                    map = map,
                )
                rotateMarker(cabArrivingMarker, uiCabLocation.bearing)
            }
        }
    }

    /**
     * Replaces all drop-off markers; numbering starts at 1 in list order.
     */
    override fun setMarkers(destinationLocations: List<UILocationWithAddress>) {
        removeMarkers()
        destinationLocations.forEachIndexed { index, location ->
            markerDrawer?.addDropOffMarker(
                latLng = GeoPoint(location.latitude, location.longitude),
                destinationNumber = index + 1,
            )?.let { destinationMarkerList.add(it) }
        }
    }

    override fun setStartMarker(sourceLocation: UILocationWithAddress) {
        removeStartMarker()
        startDestinationMarker = markerDrawer?.addPickUpMarker(
            latLng = GeoPoint(sourceLocation.latitude, sourceLocation.longitude),
        )
    }

    /**
     * Posted so the zoom runs after the view has laid out; with no bounds yet nothing happens.
     */
    override fun setUpMapBounds() {
        if (bounds != null) {
            map.post {
                map.zoomToBoundingBox(bounds?.normalize(), true, 10)
            }
        }
    }

    /**
     * The directionPolyLine field is kept after removal, so checkInRout can still set points on
     * it.
     */
    override fun removePolyline() {
        map.overlays.remove(directionPolyLine)
        walkPolyLines.forEach { line ->
            map.overlays.remove(line)
        }
        walkPolyLines.clear()
    }

    override fun removeCab() {
        loggerD("bbb REMOVE_Cab")
        cabArrivingMarker?.remove(map)
        cabArrivingMarker = null
    }

    override fun removeDirection() {
        removeMarkers()
        removePolyline()
    }

    /**
     * Only takes the overlay off the map; the list keeps it, so other indices stay valid and
     * removePolyline clears it later. An index past the end is ignored.
     */
    override fun removeClientWalkLocation(index: Int) {
        if (index < walkPolyLines.size) map.overlays.remove(walkPolyLines[index])
    }

    override fun removeMarkers() {
        destinationMarkerList.forEach {
            it.remove(map)
        }
        destinationMarkerList.clear()
    }

    /**
     * The field keeps its marker, and setStartMarker calls this before adding a new one.
     */
    override fun removeStartMarker() {
        startDestinationMarker?.remove(map)
    }

    override fun removeNearCarsMarkers() {
        loggerD("bbb REMOVE_NearCarsMarkers")
        clearNearestDrivers()
    }

    /**
     * cabFirst = true also forgets lastUpdatedCabDirectionLoc; false keeps it.
     */
    override fun removeCabArrivingPolyline(cabFirst: Boolean) {
        map.overlays.remove(cabArrivingPolyline)
        removeExitPolyline()
        isCabFirst = cabFirst
        if (cabFirst) {
            lastUpdatedCabDirectionLoc = null
        }
    }

    /**
     * The start marker goes with the exit line, since both mark where the rider walks from.
     */
    override fun removeExitPolyline() {
        map.overlays.remove(exitPolyline)
        removeStartMarker()
    }

    override fun setMapTouchDetection(z: Boolean) {
        map.setMultiTouchControls(z)
        map.isClickable = z
    }

    override fun setSupportMapFragment(supportMapFragment: SupportMapFragment) {}

    /**
     * Snaps the cab onto the route and keeps only what lies ahead. PolyUtil.locationIndexOnPath
     * gives the start index of the geodesic segment within 10 m, then 20 m, or -1. Example: five
     * points, cab near segment 1–2 gives index 1 and a new route of the snapped point, p2, p3, p4;
     * if p2 is within 10 m, index becomes 2 and the route is the snapped point, p3, p4.
     */
    override fun checkInRout(
        cabLocation: LatLng,
        uiDirection: UIDirection,
        isArriving: Boolean,
    ): UIDirection {
        val points = ArrayList<LatLng>()
        val polyline = uiDirection.polyline
        points.addAll(polyline.map { LatLng(it.latitude, it.longitude) })

        var index = PolyUtil.locationIndexOnPath(cabLocation, points, true, 10.0)
        if (index < 0) {
            index = PolyUtil.locationIndexOnPath(cabLocation, points, true, 20.0)
        }
        if (index >= 0) {
            if (index + 1 < points.size && SphericalUtil.computeDistanceBetween(cabLocation, points[index + 1]) <= 10.0) {
                index += 1
            }
            val routPoints = mutableListOf<UILocation>()
            // At the last vertex there is no next segment, so the cab's own location becomes the
            // first point.
            val routCabLocation = if (index + 1 < points.size) {
                MapUtils.pointNearToLine(
                    cabLocation,
                    points[index],
                    points[index + 1],
                )
            } else {
                LatLng(cabLocation.latitude, cabLocation.longitude)
            }
            routPoints.add(UILocation(routCabLocation.latitude, routCabLocation.longitude))

            for (i in index + 1 until polyline.size) {
                routPoints.add(
                    polyline[i],
                )
            }
            // Redraws the cab-arriving line or the trip line to match, and the result keeps the
            // original points, distance and duration.
            if (isArriving) {
                cabArrivingPolyline?.setPoints(routPoints.map { GeoPoint(it.latitude, it.longitude) })
            } else {
                directionPolyLine?.setPoints(routPoints.map { GeoPoint(it.latitude, it.longitude) })
            }
            return UIDirection(routPoints, uiDirection.points, uiDirection.distance, uiDirection.duration)
        } else {
            return uiDirection
        }
    }

    /**
     * Any exception while reading the map center gives null instead.
     */
    override fun getCameraTargetPosition(): LatLng? {
        return try {
            LatLng(map.mapCenter.latitude, map.mapCenter.longitude)
        } catch (e: Exception) {
            null
        }
    }

    override fun setZoom() {
        map.controller.setZoom(19.0)
    }

    /**
     * Reads and writes the marker rotation with its sign flipped, so bearings are applied by
     * assigning them to fixedRotation.
     */
    private var Marker.fixedRotation: Float
        get() = -rotation
        set(value) {
            rotation = -value
        }

    companion object {
        /**
         * Zoom levels used by startCamera: the first when isInit is true, the second otherwise.
         */
        private const val INIT_ZOOM_FIRST = 8.0
        private const val INIT_ZOOM = 14.0
    }
}
