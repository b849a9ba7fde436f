/*
 * Mutable user profile where every field may be null.
 */
package uz.unical.umid.domain.data.model.extra.settings

data class UIUserProfile(
    var firstName: String?,
    var lastName: String?,
    var phoneNumber: String?,
    var avatar: String?
) {
    /**
     * Set once at construction, so later name changes don't update it; null names become empty, so
     * both null gives a single space.
     */
    val fullName: String = "${firstName ?: ""} ${lastName ?: ""}"
}
