/*
 * Serializable request body carrying one notification id, keyed by its property name.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.Serializable

@Serializable
data class RequestSeenNotification(val notificationId: String)
