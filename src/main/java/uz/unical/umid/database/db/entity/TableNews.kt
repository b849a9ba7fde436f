/*
 * Plain holder for one news item with optional image and seen flag.
 */
package uz.unical.umid.database.db.entity

class TableNews(
    val id: String,
    val title: String,
    val image: String?,
    val content: String,
    val isSeen: Boolean,
    val createdAt: Long
)
