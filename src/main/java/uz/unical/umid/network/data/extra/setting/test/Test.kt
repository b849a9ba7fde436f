/*
 * Bundles a Data payload with two codes, a success flag, a message and a time, all serialized
 * together.
 */
package uz.unical.umid.network.data.extra.setting.test

import kotlinx.serialization.Serializable

@Serializable
data class Test(
    val code: Int,
    val data: Data,
    val message: String,
    val statusCode: Int,
    val success: Boolean,
    val time: String
)
