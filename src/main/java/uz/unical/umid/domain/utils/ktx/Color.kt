package uz.unical.umid.domain.utils.ktx

/**
 * Colour values as packed ARGB Ints, written as signed literals when the alpha byte is high.
 */
object Color {
    const val colorPrimary = -0xff9501
    const val colorOnPrimary = -0x1
    const val colorBackground = -0xe0d0a
    const val colorOnBackground = -0x1000000
    const val colorSurface = -0x1
    const val colorOnSurface = -0x1000000
    const val white = -0x1
    const val white_alpha_60 = -0x66000001
    const val white_alpha_30 = 0x4DFFFFFF
    const val black = -0x1000000
    const val black_alpha_15 = 0x26000000
    const val black_alpha_25 = 0x40000000
    const val blue_a700_alpha_16 = 0x29006AFF
    const val blue_a700_alpha_50 = -0x7fff9501
    const val grey_400 = -0x3c3c3d
    const val grey_600 = -0x919192
    const val transparent = 0x00000000
}
