/*
 * Serializable name and description pair; either field may be null.
 */
package uz.unical.umid.network.data.extra.address.response

import kotlinx.serialization.Serializable

@Serializable
class ResponseNameAddress(
    val name: String?,
    val description: String?,
)
