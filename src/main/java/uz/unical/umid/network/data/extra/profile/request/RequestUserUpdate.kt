/*
 * Request body with a user's first and last name, each nullable.
 */
package uz.unical.umid.network.data.extra.profile.request

import kotlinx.serialization.Serializable

@Serializable
class RequestUserUpdate(
    val firstName: String?,
    val lastName: String?
)
