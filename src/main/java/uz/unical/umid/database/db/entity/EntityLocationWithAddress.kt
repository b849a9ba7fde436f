/*
 * Serializable coordinates plus address; changing address or reached changes its equals and
 * hashCode.
 */
package uz.unical.umid.database.db.entity

import kotlinx.serialization.Serializable

@Serializable
data class EntityLocationWithAddress(
    val latitude: Double,
    val longitude: Double,
    var address: String,
    var reached:Boolean
)
