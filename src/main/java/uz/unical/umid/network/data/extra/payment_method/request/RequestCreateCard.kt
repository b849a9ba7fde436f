/*
 * Serializable request body holding a card number and its expiry date.
 */
package uz.unical.umid.network.data.extra.payment_method.request

import kotlinx.serialization.Serializable

@Serializable
class RequestCreateCard(
    val number: String,
    val expireDate: String,
)
