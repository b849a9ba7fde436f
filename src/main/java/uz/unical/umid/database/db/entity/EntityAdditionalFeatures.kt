/*
 * Serializable record with a required id and a nullable name and Float price.
 */
package uz.unical.umid.database.db.entity

import kotlinx.serialization.Serializable

@Serializable
class EntityAdditionalFeatures(
    val id: String,
    val name: String?,
    val price: Float?
)
