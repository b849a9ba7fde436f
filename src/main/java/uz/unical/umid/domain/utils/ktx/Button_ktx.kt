/*
 * Pairs of helpers that switch a Button's enabled state together with matching background tint and
 * text colour.
 */
package uz.unical.umid.domain.utils.ktx

import android.content.res.ColorStateList
import android.widget.Button

import uz.unical.umid.core.R
import uz.unical.umid.core.utils.Config

fun Button.disable() {
    isEnabled = false
    backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.button_disabled_color))
    setTextColor(context.getColor(R.color.frilled_shark))
}

fun Button.enable() {
    isEnabled = true
    // Config.primaryColor is passed to getColor, so it must be a colour resource id.
    backgroundTintList = ColorStateList.valueOf(context.getColor(Config.primaryColor))
    setTextColor(context.getColor(R.color.white))
}
