/*
 * A serializable page of results: a total count and items read from the "data" key.
 */
package uz.unical.umid.core.data.networking.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PagingResponse<T>(
    val total: Int,
    @SerialName("data")
    val pageData : List<T>
)
