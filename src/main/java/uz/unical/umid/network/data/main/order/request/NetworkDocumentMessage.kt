/*
 * Serializable document payload: a link plus size, width and height, all nullable.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.Serializable

@Serializable
class NetworkDocumentMessage(
    val link: String?,
    val size: Double?,
    val width: Double?,
    val height: Double?
)
