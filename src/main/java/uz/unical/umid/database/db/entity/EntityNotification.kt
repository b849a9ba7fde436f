/*
 * Notification record holding a whole EntityTransaction; every field is non-null and read-only.
 */
package uz.unical.umid.database.db.entity

class EntityNotification(
    val id: String,
    val createdAt: String,
    val icon: String,
    val incrementalId: Int,
    val entityTransaction: EntityTransaction,
    val type: String
)
