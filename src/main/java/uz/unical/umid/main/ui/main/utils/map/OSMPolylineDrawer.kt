/*
 * Draws route lines on an osmdroid MapView: a solid line and a dashed line that share colour,
 * width and rounded ends, plus a helper that turns a point list into a BoundingBox. Each draw
 * method adds its line to the map's overlays and returns it, so the caller can remove it later.
 */
package uz.unical.umid.main.ui.main.utils.map

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Paint

import androidx.core.content.ContextCompat

import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline

import uz.unical.umid.core.R

class OSMPolylineDrawer (private val context: Context, private val map: MapView){

    /**
     * Delegates to osmdroid's fromGeoPointsSafe, which builds the box enclosing the given points.
     */
    fun createBounds(
        latLngList: List<GeoPoint>
    ): BoundingBox {
        return BoundingBox.fromGeoPointsSafe(latLngList)
    }

    fun drawDirectionPolyLine(
        latLngList: List<GeoPoint>,
    ): Polyline {

        val line = Polyline(map)
        line.outlinePaint.color = findColor(R.color.purple)
        line.outlinePaint.strokeWidth = getDimen(R.dimen.polyline_width_5)
        line.outlinePaint.strokeCap = Paint.Cap.ROUND
        line.outlinePaint.strokeJoin = Paint.Join.ROUND
        line.setPoints(latLngList)
        line.infoWindow = null
        map.overlays?.add(line)
        return line
    }

    fun drawDotGapPolyLine(
        latLngList: List<GeoPoint>,
    ): Polyline {

        val line = Polyline(map)
        // The dash pattern is in pixels: 10 drawn, 20 skipped, starting at phase 0. Round caps
        // lengthen each dash by half the stroke width at both ends.
        line.outlinePaint.pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 0f)
        line.outlinePaint.color = findColor(R.color.purple)
        line.outlinePaint.strokeWidth = getDimen(R.dimen.polyline_width_5)
        line.outlinePaint.strokeCap = Paint.Cap.ROUND
        line.outlinePaint.strokeJoin = Paint.Join.ROUND
        line.setPoints(latLngList)
        line.infoWindow = null
        map.overlays?.add(line)
        return line
    }

    /**
     * getDimension converts the resource to pixels as a float, the unit strokeWidth takes.
     */
    private fun getDimen(id: Int) = context.resources.getDimension(id)
    private fun findColor(color: Int) = ContextCompat.getColor(context, color)

}
