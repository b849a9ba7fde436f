/*
 * Serializable record of a transaction id and its integer amount.
 */
package uz.unical.umid.database.db.entity

import kotlinx.serialization.Serializable

@Serializable
data class EntityTransaction(
    val id: String,
    val amount: Int,
)
