/*
 * Serializable page request: optional search text, required page index and limit.
 */
package uz.unical.umid.core.data.networking.base

import kotlinx.serialization.Serializable

@Serializable
data class BasePagingRequest(
    val search: String?,
    val limit: Int,
    val page: Int
)
