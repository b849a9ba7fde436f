package uz.unical.umid.auth.data.models.entrance

/**
 * One onboarding page: a drawable id and its two texts.
 */
data class PageData(
    val image: Int,
    val title: String,
    val info: String
)
