/*
 * Builds a semi-transparent rounded panel with an indeterminate spinner centred inside it, for
 * showing a loading state. Each shorter constructor passes down to the four-argument one, which
 * converts 20dp and 70dp to pixels, sets its own wrap-content params, paints the background and
 * adds the ProgressBar.
 */
package uz.unical.umid.core.ui.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar

class LoadingView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context, attrs, defStyleAttr, 0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        val padding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics)
                .toInt()
        val widthHeight =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, resources.displayMetrics)
                .toInt()

        // A WindowManager.LayoutParams is also a ViewGroup.LayoutParams, so it is accepted here,
        // and wrap-content lets the panel shrink to the spinner's 70dp box.
        val layoutParams = WindowManager.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        this.layoutParams = layoutParams

        // Both gradient stops are the same white at alpha 180 of 255, so the result is a flat
        // translucent fill, and the 20dp padding value doubles as the corner radius.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(Color.argb(180, 255, 255, 255), Color.argb(180, 255, 255, 255))
        )
        gradientDrawable.cornerRadius = padding.toFloat()
        background = gradientDrawable

        val pb = ProgressBar(context)
        val layoutParamsPB = LayoutParams(
            widthHeight, widthHeight
        )
        layoutParamsPB.gravity = Gravity.CENTER
        pb.layoutParams = layoutParamsPB
        // 20dp of padding on every side leaves the spinner drawn in about 30dp of its 70dp box.
        pb.setPadding(padding, padding, padding, padding)
        addView(pb)
    }
}
