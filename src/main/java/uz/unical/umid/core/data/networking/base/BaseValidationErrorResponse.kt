/*
 * Moshi model of a validation error body in which every field defaults to null, so any key may be
 * absent.
 */
package uz.unical.umid.core.data.networking.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BaseValidationErrorResponse(
    val code: Int? = null,
    val message: String? = null,
    val data: List<ErrorReason>? = null,
    val time: String? = null,
    val statusCode: Int? = null
)
