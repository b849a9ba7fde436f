/*
 * Places Google Maps markers for cabs, pickup points and numbered drop-off points, using either
 * drawable resources or a cab image stored in the app's files directory. Every method draws on the
 * map passed to setGoogleMap and returns null until one is set, so that call must come first.
 */
package uz.unical.umid.main.ui.main.utils.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import java.io.File

import javax.inject.Inject

import kotlin.math.pow
import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineDispatcher

import uz.unical.umid.core.R
import uz.unical.umid.core.utils.MainDispatcher
import uz.unical.umid.core.utils.Utilities

class MarkerDrawer(
    private val context: Context,
) {
    /**
     * Field-injected and lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @MainDispatcher
    lateinit var MAIN: CoroutineDispatcher

    private var googleMap: GoogleMap? = null
    fun setGoogleMap(map: GoogleMap?) {
        googleMap = map
    }


    private fun findColor(colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    private fun getDimen(dimenId: Int): Float {
        return context.resources.getDimension(dimenId)
    }

    fun addCarMarker(latLng: LatLng): Marker? {
        return googleMap?.addMarker(
            MarkerOptions()
                .position(latLng)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_cab))
        )
    }

    /**
     * Loads the image whose file name is the text after the last slash of url, so
     * .../cars/taxi.png reads filesDir/taxi.png, and the whole file is read into memory before
     * decoding. Any exception while reading, decoding or scaling is swallowed, and null is
     * returned.
     */
    fun addCarMarker(latLng: LatLng, url: String): Marker? {
        var cabMarker: Marker? = null
        try {
            val filename: String = url.substringAfterLast('/')
            val bitmap = BitmapFactory.decodeStream(
                File(context.filesDir, filename).inputStream().use { it.readBytes().inputStream() }
            )
            // Marker size scales with the screen diagonal
            val pxl = sqrt(
                (Utilities.displaySize.x.toDouble().pow(2.0) +
                        Utilities.displaySize.y.toDouble().pow(2.0))
            ).toInt()

            // A 1080×1920 screen has a diagonal of about 2202 px, which gives a 100×100 marker;
            // false turns off filtering while scaling.
            val smallMarker = Bitmap.createScaledBitmap(bitmap, pxl / 22, pxl / 22, false)

            cabMarker = googleMap?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .flat(true)
                    .icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
            )
        } catch (e: Exception) {

        }

        return cabMarker
    }

    /**
     * markerCount fills the placeholder in the destination title string, so each stop gets its own
     * number.
     */
    fun addDropOffMarker(latLng: LatLng, markerCount: Int): Marker? {
        return googleMap?.addMarker(
            MarkerOptions()
                .position(latLng)
                .title(context.getString(R.string.destination_number, markerCount))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_destination_marker))
        )
    }

    fun addPickUpMarker(latLng: LatLng): Marker? {
        return googleMap?.addMarker(
            MarkerOptions()
                .position(latLng)
                .title(context.getString(R.string.pick_up_location))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place_marker))
        )
    }
}
