/*
 * Enumerates three kinds of input mask: card number, card expiry date and phone number.
 */
package uz.unical.umid.domain.utils

enum class MaskTypes {
    CARD_NUMBER, CARD_EXPIRY_DATE, PHONE_NUMBER
}
