/*
 * Holds a computed route: the points to draw as a polyline, the addressed stops, and the route's
 * distance and duration.
 */
package uz.unical.umid.main.data.models

import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress

data class UIDirection(
    var polyline: List<UILocation>,
    val points: List<UILocationWithAddress>,
    val distance: Double,
    val duration: Double
)
