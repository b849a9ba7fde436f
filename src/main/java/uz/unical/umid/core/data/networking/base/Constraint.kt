package uz.unical.umid.core.data.networking.base

import com.squareup.moshi.JsonClass

/**
 * One failed validation rule: its name and the server's message for it.
 */
@JsonClass(generateAdapter = true)
class Constraint(
    val key: String?,
    val value: String?
)
