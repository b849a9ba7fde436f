/*
 * Describes an attached document by link, size and optional dimensions.
 */
package uz.unical.umid.domain.data.model.main

data class UIDocumentMessage(
    val link: String?,
    val size: Double?,
    val width: Double?,
    val height: Double?,
)
