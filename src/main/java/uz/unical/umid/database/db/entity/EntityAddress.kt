/*
 * Plain address record without @Serializable; only address, instruction and entrance accept null.
 */
package uz.unical.umid.database.db.entity

class EntityAddress(
    val id: String,
    val name: String,
    val latitude: Long,
    val longitude: String,
    val address: String?,
    val instruction: String?,
    val entrance: String?,
    val type: String
)
