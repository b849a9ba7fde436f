/*
 * Places osmdroid markers on one MapView: a car marker whose icon is downloaded with Glide, and
 * pick-up and drop-off markers drawn from bundled drawables. Each add method puts its marker into
 * the map's overlay list and returns it, so callers can move or remove it later.
 * updateCarMarkerImage swaps the icon of a marker that addCarMarker already made. Car icons are
 * scaled to a square whose side comes from the display size.
 */
package uz.unical.umid.main.ui.main.utils.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kotlin.math.pow
import kotlin.math.sqrt

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

import uz.unical.umid.core.R
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.Utilities

/**
 * The context supplies resources and drives the Glide requests, and every marker is created for
 * and added to the map passed here.
 */
class OSMMarkerDrawer(private val context: Context, private val map: MapView) {

    /**
     * Rotation is negated before use, so a heading of 90 becomes -90 on the marker, and null gives
     * 0. The marker is flat and anchored at its centre, so the icon turns around the car's
     * position. With a non-blank url, the marker joins the overlays only when Glide finishes, so
     * the returned marker is not yet on the map. With a null or blank url, it is added before
     * returning.
     */
    fun addCarMarker(latLng: GeoPoint, url: String?, rot: Float? = null): Marker {
        val marker = Marker(map)
        marker.isFlat = true
        marker.infoWindow = null
        marker.position = latLng
        marker.rotation = if (rot !=null) -rot else 0f
        marker.setAnchor(0.5f, 0.5f)

        // The url is used as a path appended to Config.BASE_URL.
        if (!url.isNullOrBlank())
            Glide.with(context)
                .asBitmap()
                .load(Config.BASE_URL + url)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        // Icon side is a twentieth of the screen diagonal
                        val size = (sqrt(
                            (Utilities.displaySize.x.toDouble().pow(2.0))
                                    + (Utilities.displaySize.y.toDouble().pow(2.0))
                        ) / 20.0).toInt()
                        // Passing false selects unfiltered scaling. The source aspect ratio is not
                        // kept, and both sides become size.
                        val image = Bitmap.createScaledBitmap(resource, size, size, false)
                        marker.icon = BitmapDrawable(context.resources, image)
                        map.overlays.add(marker)
                    }

                    // Left empty, so the marker keeps whatever icon it was last given.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    // A failed download falls back to the bundled cab image, so the marker still
                    // reaches the overlays.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        marker.icon =
                            BitmapDrawable(
                                context.resources, getBitmapFromDrawable(
                                    context,
                                    R.drawable.ic_cab
                                )
                            )
                        map.overlays.add(marker)
                    }
                })
        else {
            // No url to load, so the cab image is set at once and the marker is on the map when
            // returned.
            marker.icon =
                BitmapDrawable(
                    context.resources,
                    getBitmapFromDrawable(
                        context,
                        R.drawable.ic_cab
                    )
                )
            map.overlays.add(marker)
        }
        return marker
    }

    /**
     * Does nothing for a null or blank url. The old icon stays until the download succeeds, and it
     * also stays after a failure because no failure callback is overridden. A null marker still
     * lets the download run, but the result is dropped. The marker is not added to the overlays
     * again.
     */
    fun updateCarMarkerImage(marker: Marker?, imgUrl: String?) {

        if (imgUrl.isNullOrBlank()) return
        Glide.with(context)
            .asBitmap()
            .load(Config.BASE_URL + imgUrl)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // Same sizing as in addCarMarker. For example, a 1080 by 1920 display gives a
                    // diagonal of about 2202.9, which is divided by 20 and truncated to 110.
                    val size = (sqrt(
                        (Utilities.displaySize.x.toDouble().pow(2.0))
                                + (Utilities.displaySize.y.toDouble().pow(2.0))
                    ) / 20.0).toInt()
                    val image = Bitmap.createScaledBitmap(resource, size, size, false)
                    marker?.icon = BitmapDrawable(context.resources, image)
                }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Anchor (0.5, 1) puts the bottom centre of the icon on the point. The title is a format
     * string filled with destinationNumber.
     */
    fun addDropOffMarker(latLng: GeoPoint, destinationNumber: Int): Marker {
        val marker = Marker(map)
        marker.position = latLng
        marker.setAnchor(0.5f, 1f)
        marker.icon = ContextCompat.getDrawable(context, R.drawable.ic_destination_marker)
        marker.title = context.getString(R.string.destination_number, destinationNumber)
        map.overlays.add(marker)
        return marker
    }

    /**
     * Same layout as addDropOffMarker, but with a fixed title and the place icon.
     */
    fun addPickUpMarker(latLng: GeoPoint): Marker {
        val marker = Marker(map)
        marker.position = latLng
        marker.setAnchor(0.5f, 1f)
        marker.icon = ContextCompat.getDrawable(context, R.drawable.ic_place_marker)
        marker.title = context.getString(R.string.pick_up_location)
        map.overlays.add(marker)
        return marker
    }

    /**
     * BitmapFactory returns null when the resource cannot be decoded as a bitmap. The context
     * passed in is used, not the class field.
     */
    fun getBitmapFromDrawable(context: Context, resId: Int) =
        BitmapFactory.decodeResource(context.resources, resId)
}
