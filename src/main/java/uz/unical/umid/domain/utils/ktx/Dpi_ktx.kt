package uz.unical.umid.domain.utils.ktx

/**
 * The function forms of [dpi].
 */
fun Number.getDpi(): Int = dpi

@JvmName("getDpiOf")
fun getDpi(value: Number): Int = value.dpi
