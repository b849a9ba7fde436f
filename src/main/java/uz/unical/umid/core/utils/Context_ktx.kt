package uz.unical.umid.core.utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

/**
 * Returns true if Application theme is switched to night(invert) mode.
 */
fun Context.isNightAppTheme(): Boolean {
    // Infix `and` binds tighter than `==`, so uiMode is masked before the comparison. A forced app
    // night mode also counts.
    return resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES ||
            AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
}
