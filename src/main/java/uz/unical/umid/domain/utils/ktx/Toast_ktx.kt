/*
 * Shows custom Toasty toasts near the top of the screen, each with an error, success or warning
 * icon and colour. Error toasts are throttled through one top-level flag: after one is shown,
 * further error calls are dropped until a coroutine clears the flag three seconds later. Success
 * and warning toasts are shown on every call.
 */
package uz.unical.umid.domain.utils.ktx

import android.view.Gravity
import androidx.fragment.app.Fragment
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uz.unical.umid.core.R

/**
 * This is process-wide state shared by every fragment, so an error toast from one screen also
 * suppresses error toasts on another.
 */
var isErrorToastShown = false
fun Fragment.errorToast(message : String){
    if (!isErrorToastShown){
        isErrorToastShown = true
        // requireContext throws IllegalStateException when the fragment is not attached.
        val toast = Toasty.custom(
            requireContext(),
            message,
            R.drawable.ic_error_24,
            R.color.manual_red,
            Toasty.LENGTH_SHORT,
            true,
            true
        )
        // Top gravity with an x offset of 0 and a y offset of 80 pixels.
        toast.setGravity(Gravity.TOP,0,80)
        toast.show()
        // The reset runs on GlobalScope rather than in a fragment scope, so the flag is still
        // cleared if the fragment is destroyed within the three seconds.
        GlobalScope.launch {
            delay(3000)
            isErrorToastShown = false
        }
    }
}

fun Fragment.successToast(message : String){
    val toast = Toasty.custom(
        requireContext(),
        message,
        R.drawable.ic_check_circle,
        R.color.ufo_green,
        Toasty.LENGTH_SHORT,
        true,
        true
    )
    toast.setGravity(Gravity.TOP,0,80)
    toast.show()
}

fun Fragment.warningToast(message : String){
    val toast = Toasty.custom(
        requireContext(),
        message,
        R.drawable.ic_warning,
        R.color.yellow_toast_color,
        Toasty.LENGTH_SHORT,
        true,
        true
    )
    toast.setGravity(Gravity.TOP,0,80)
    toast.show()
}
