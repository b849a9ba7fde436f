/*
 * Pairs an id string with a time string and can be serialized through kotlinx.serialization.
 */
package uz.unical.umid.core.data

import kotlinx.serialization.Serializable

@Serializable
data class SocketTimeID(val id : String, val time : String)
