/*
 * Sets the status bar colour from a colour resource id. isLight chooses dark icons for light
 * backgrounds.
 */
package uz.unical.umid.domain.utils.ktx

import android.app.Activity
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.setStatusBarColor(color: Int, isLight: Boolean = false) {
    window.apply {
        // statusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is cleared.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        statusBarColor = ContextCompat.getColor(this@setStatusBarColor, color)
        WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = isLight
    }
}
