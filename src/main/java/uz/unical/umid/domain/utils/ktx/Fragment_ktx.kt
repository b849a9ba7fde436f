/*
 * Fragment and View helpers for status bar styling, resource lookups, soft keyboard control and
 * reaching the host activity as ActivityMethods. Helpers that call requireContext, requireActivity
 * or requireView throw if the fragment is not attached or has no view. The keyboard helpers are
 * the exception: they catch and print such failures instead.
 */
package uz.unical.umid.domain.utils.ktx

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import uz.unical.umid.core.R
import uz.unical.umid.core.utils.isNightAppTheme
import uz.unical.umid.domain.utils.ActivityMethods

/**
 * color is a color resource id. Clearing the translucent flag and enabling system bar backgrounds
 * lets statusBarColor take effect, and isLight set to true gives dark status bar icons.
 */
fun Fragment.setStatusBarColor(
    color: Int, isLight: Boolean = false
) {
    val window = requireActivity().window
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.statusBarColor = ContextCompat.getColor(requireContext(), color)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
}

fun Fragment.setDefaultStatusBarColor() {
    // Uses dark icons in the day theme and light icons in the night theme.
    setStatusBarColor(R.color.background_color, !requireContext().isNightAppTheme())
}

fun Fragment.findColor(@ColorRes colorRes: Int) = ContextCompat.getColor(requireContext(), colorRes)

fun Fragment.findDrawable(id: Int) =
    ContextCompat.getDrawable(requireContext(), id)

fun Fragment.getDimen(id: Int) = resources.getDimension(id)
fun View.getDimen(id: Int) = resources.getDimension(id)

fun Fragment.showKeyboard() {
    try {
        val mgr =
            requireView().context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (!mgr.isActive) return
        mgr.showSoftInput(requireView().findFocus() ?: requireView(), 0)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
fun Fragment.hideKeyboard() {
    try {
        val mgr = requireView().context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (!mgr.isActive) return
        mgr.hideSoftInputFromWindow(requireView().windowToken, 0)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

/**
 * Throws if the fragment has no activity or the activity does not implement ActivityMethods.
 */
fun Fragment.getActivityMethods(): ActivityMethods = activity as ActivityMethods
