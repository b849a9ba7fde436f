/*
 * Serializable request body that holds one fcmToken string.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.Serializable

@Serializable
class RequestSetToken(
    val fcmToken: String,
)
