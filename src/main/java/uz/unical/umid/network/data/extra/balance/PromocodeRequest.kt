/*
 * Wraps a single uuid string so kotlinx.serialization can encode it.
 */
package uz.unical.umid.network.data.extra.balance

import kotlinx.serialization.Serializable

@Serializable
class PromocodeRequest(val uuid: String)
