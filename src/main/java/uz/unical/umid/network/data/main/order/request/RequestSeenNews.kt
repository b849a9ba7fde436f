/*
 * Serializable request body carrying one news id under the JSON key newsId.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestSeenNews(@SerialName("newsId") val newsId: String)
