/*
 * Pairs an order id with an index and a time value.
 */
package uz.unical.umid.domain.data.model.main

data class UIOrderReached(
    val index: Int,
    val orderId: String,
    val time: Long
)
