/*
 * Serializable envelope carrying a typed payload with success flag, code, message and time.
 */
package uz.unical.umid.core.data.networking.base

import kotlinx.serialization.Serializable

@Serializable
class BaseResponse<T>(
    val success: Boolean,
    val code: Int,
    val message: String?,
    val data: T,
    val time: String
)
