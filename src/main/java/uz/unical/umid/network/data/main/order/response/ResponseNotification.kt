/*
 * Models a notification decoded with kotlinx.serialization; the nested transaction object must
 * also be @Serializable for the outer class to decode.
 */
package uz.unical.umid.network.data.main.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseNotification(
    @SerialName("_id")
    val id: String,
    val createdAt: String,
    val icon: String,
    val incrementalId: Int,
    val transaction: Transaction,
    val type: String
) {
    /**
     * Here too the JSON key "_id" fills id.
     */
    @Serializable
    data class Transaction(
        @SerialName("_id")
        val id: String,
        val amount: Int
    )
}
