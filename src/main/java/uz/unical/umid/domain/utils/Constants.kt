package uz.unical.umid.domain.utils

object Constants {
    /** Latitude to longitude of Tashkent's centre. */
    val TASHKENT_COORDINATES = 41.311081 to 69.240562
}
