/*
 * Converts density-independent pixels to pixels using the system display metrics, as a Float or a
 * truncated Int. It also reads string resources through a view binding's root context.
 */
package uz.unical.umid.domain.utils.ktx

import android.content.res.Resources
import android.util.TypedValue
import androidx.viewbinding.ViewBinding

/**
 * Resources.getSystem() gives the device metrics rather than any app configuration; at density
 * 2.0, 10.dp is 20f.
 */
val Number.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

/**
 * toInt truncates, so 1.3 at density 1.5 gives 1.95 and then 1.
 */
val Number.dpi: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

fun ViewBinding.getString(resId :Int): String {
    return root.context.getString(resId)
}
