/*
 * Data class compared by all three fields; rate and comment may be null.
 */
package uz.unical.umid.database.db.entity

data class EntityRate(
    val id: String,
    val rate: Double?,
    val comment: String?
)
