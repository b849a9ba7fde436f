/*
 * Serializable request with a type string and a nullable integer rate.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.Serializable

@Serializable
data class RequestGetReasons(
    val type: String,
    val rate: Int?
)
