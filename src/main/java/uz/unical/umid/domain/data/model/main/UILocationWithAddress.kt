/*
 * Holds a coordinate with an editable address and a reached flag.
 */
package uz.unical.umid.domain.data.model.main

import java.io.Serializable

data class UILocationWithAddress(
    val latitude: Double,
    val longitude: Double,
    var address: String,
    val reached: Boolean,
): Serializable
