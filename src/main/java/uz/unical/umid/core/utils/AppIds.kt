/*
 * Holds string constants that identify app variants by application ID.
 */
package uz.unical.umid.core.utils

object AppIds {
    const val SALAM_TAXI_KZ_APP_ID = "salamtaxikz"

    const val AKZHOL_TAXI_APP_ID = "akzholtaxi"
}
