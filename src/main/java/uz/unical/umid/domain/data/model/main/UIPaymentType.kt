/*
 * Names a payment type, with card id and number defaulting to null.
 */
package uz.unical.umid.domain.data.model.main

data class UIPaymentType(
    val paymentType: String,
    val cardId: String? = null,
    val cardNumber: String? = null
)
