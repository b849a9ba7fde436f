/*
 * Serializable request body pairing a card number with an otp string.
 */
package uz.unical.umid.network.data.extra.payment_method.request

import kotlinx.serialization.Serializable

@Serializable
class RequestVerifyCard(
    val number: String,
    val otp: String,
)
