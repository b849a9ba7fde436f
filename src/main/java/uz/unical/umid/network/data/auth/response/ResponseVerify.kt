/*
 * Decodes the verification response: the user id is read from the "_id" key, along with a token,
 * optional profile fields that default to null, and a nullable location.
 */
package uz.unical.umid.network.data.auth.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import uz.unical.umid.network.data.main.order.request.NetworkLocationWithAddress

@Serializable
class ResponseVerify(
    @SerialName("_id")
    val id: String,
    val token: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val image: String? = null,
    val language: String? = null,
    val location: NetworkLocationWithAddress?
)
