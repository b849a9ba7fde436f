/*
 * Holds a message decoded from JSON by kotlinx.serialization, where the user, driver, order,
 * attached document and employee may each be null.
 */
package uz.unical.umid.network.data.main.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import uz.unical.umid.network.data.main.order.request.NetworkDocumentMessage

@Serializable
class ResponseMessage(
    @SerialName("_id")
    val id: String,
    val sender: String,
    val type: String,
    val userId: String?,
    val driverId: String?,
    val orderId: String?,
    val text: String,
    val document: NetworkDocumentMessage?,
    val employee: Employee?
) {

    /**
     * The nested employee's id is read from the JSON key "_id", and only its firstName must be
     * non-null.
     */
    @Serializable
    class Employee(
        @SerialName("_id")
        val id: String,
        val firstName: String,
        val lastName: String?,
        val image: String?
    )

}
