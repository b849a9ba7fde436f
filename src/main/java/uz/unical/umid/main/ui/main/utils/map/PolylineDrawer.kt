/*
 * Draws route lines on a Google Map: a solid variant and a dotted variant in the same colour and
 * width, plus a bounds helper over LatLng points. The map is not given in the constructor, so
 * setGoogleMap must be called before drawing, and it can be set back to null.
 */
package uz.unical.umid.main.ui.main.utils.map

import android.content.Context

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap

import uz.unical.umid.core.R

class PolylineDrawer(private val context: Context) {
    /**
     * Holds the map between setGoogleMap calls. While it is null, both draw methods draw nothing
     * and return null.
     */
    private var googleMap: GoogleMap? = null

    fun setGoogleMap(map: GoogleMap?) {
        googleMap = map
    }

    /**
     * LatLngBounds.Builder.build throws IllegalStateException if no point was included, so the
     * list must not be empty.
     */
    fun createBounds(latLngList: List<LatLng>): LatLngBounds {
        val builder = LatLngBounds.Builder()
        for (latLng in latLngList) builder.include(latLng)
        return builder.build()
    }

    fun drawDirectionPolyLine(latLngList: List<LatLng>): Polyline? {
        val options = PolylineOptions()
        options.color(findColor(R.color.button_blue))
        options.width(getDimen(R.dimen.polyline_width))
        options.jointType(JointType.ROUND)
        options.startCap(RoundCap())
        options.endCap(RoundCap())
        options.addAll(latLngList)
        return googleMap?.addPolyline(options)
    }

    fun drawDotGapPolyLine(latLngList: List<LatLng>): Polyline? {
        // The gap length is in pixels. Dot has no length and is drawn as a round dot as wide as
        // the line.
        val gap = 10F
        val pattern = listOf(Dot(), Gap(gap))
        // Unlike drawDirectionPolyLine, no joint type or caps are set here.
        val options = PolylineOptions()
        options.color(findColor(R.color.button_blue))
        options.width(getDimen(R.dimen.polyline_width))
        options.pattern(pattern)
        options.addAll(latLngList)
        return googleMap?.addPolyline(options)
    }

    /**
     * The resource dimension is converted to pixels, the unit PolylineOptions.width uses.
     */
    private fun getDimen(id: Int) = context.resources.getDimension(id)
    private fun findColor(color: Int) = ContextCompat.getColor(context, color)

}
