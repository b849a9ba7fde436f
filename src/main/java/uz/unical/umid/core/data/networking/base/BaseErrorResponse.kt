/*
 * Error body read by Moshi; any missing key simply leaves that field null.
 */
package uz.unical.umid.core.data.networking.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseErrorResponse(
    val code: Int?,
    val message: String?,
    val data: Any?,
    val time: String?,
    val statusCode: Int?
)
