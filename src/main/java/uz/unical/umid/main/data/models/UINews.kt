/*
 * Models a news item whose hand-written equality covers id, content, image, seen flag and title
 * but ignores createdAt, and whose hash uses the same fields.
 */
package uz.unical.umid.main.data.models

class UINews(
    val id: String,
    val content: String,
    val image: String?,
    val isSeen: Boolean,
    val title: String,
    val createdAt: Long
) {
    /**
     * Two items that differ only in createdAt compare equal, so a changed timestamp alone does not
     * count as a change under equality checks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UINews

        if (id != other.id) return false
        if (content != other.content) return false
        if (image != other.image) return false
        if (isSeen != other.isSeen) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + isSeen.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
