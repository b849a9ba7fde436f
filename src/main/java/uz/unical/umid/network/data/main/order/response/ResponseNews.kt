/*
 * Holds one news item decoded from serialized response data.
 */
package uz.unical.umid.network.data.main.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Key "_id" fills id; every field lacks a default and must be present, though image may be null.
 */
@Serializable
data class ResponseNews(
    @SerialName("_id")
    val id: String,
    val incrementalId: Int,
    val title: String,
    val image: String?,
    val content: String,
    val isSeen: Boolean,
    val createdAt: String,
)
