/*
 * Receives each intermediate marker position while OSMMarkerAnimation moves a marker.
 */
package uz.unical.umid.main.ui.main.utils.map

import com.google.android.gms.maps.model.LatLng

interface MarkerPositionListener {
    fun newPosition(newPosition: LatLng)
}
