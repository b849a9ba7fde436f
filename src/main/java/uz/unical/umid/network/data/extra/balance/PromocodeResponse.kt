/*
 * Holds one nullable Float amount decoded by kotlinx.serialization; an explicit null stays null.
 */
package uz.unical.umid.network.data.extra.balance

import kotlinx.serialization.Serializable

@Serializable
class PromocodeResponse(val amount: Float?)
