/*
 * Theme modes, each pairing a stored keyword with a title resource; asThemeType finds the mode
 * whose keyword equals the string exactly, or null.
 */
package uz.unical.umid.core.data.enums

import androidx.annotation.StringRes
import uz.unical.umid.core.R

enum class ThemeType(val keyword: String, @StringRes val titleResId: Int) {
    NIGHT("night", R.string.ui_night_mode),
    LIGHT("light", R.string.ui_light_mode),
    SYSTEM("system", R.string.ui_system_mode),;

    companion object {
        val String.asThemeType: ThemeType?
            get() = ThemeType.values().find { this == it.keyword }
    }
}
