/*
 * Holds two string constants whose values equal their own names.
 */
package uz.unical.umid.domain.utils.ktx

object Tags {
    const val firstName :String = "firstName"
    const val lastName :String = "lastName"
}
