package uz.unical.umid.network.data.extra.balance

import kotlinx.serialization.Serializable

/**
 * Transaction received from the server.
 * @param type Transaction type as sent by the server
 * @param amount Transaction amount.
 */
@Serializable class TransactionResponse(val type: String, val amount: Double)
