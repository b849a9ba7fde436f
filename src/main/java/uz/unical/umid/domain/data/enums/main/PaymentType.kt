/*
 * Payment methods with string values and a lookup from text.
 */
package uz.unical.umid.domain.data.enums.main

enum class PaymentType(val value: String) {
    CASH("cash"),
    CARD("card");

    companion object {
        /**
         * Matching is exact, so null or unmatched text, such as "Card" with a capital, falls back
         * to CASH.
         */
        val String?.paymentType: PaymentType
            get() {
                values().forEach {
                    if (it.value == this) {
                        return it
                    }
                }
                return CASH
            }
    }

}
