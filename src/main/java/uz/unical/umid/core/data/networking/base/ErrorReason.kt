/*
 * Moshi model of one validation failure, with optional constraints and recursively nested child
 * reasons.
 */
package uz.unical.umid.core.data.networking.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ErrorReason(
    val intMessage: Int?,
    val property: String? = null,
    val constraints: List<Constraint>? = null,
    val children: List<ErrorReason>? = null
)
