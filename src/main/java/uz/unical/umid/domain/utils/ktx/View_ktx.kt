/*
 * Extension helpers for views: showing and hiding the soft keyboard, color and drawable lookup,
 * shimmer start and stop tied to visibility, rounded ripple backgrounds, and alpha fades that end
 * in GONE or VISIBLE. Each helper works only on its receiver and its Context. animateToGone leaves
 * alpha at 0, and animateToShow resets it before fading back in.
 */
package uz.unical.umid.domain.utils.ktx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.facebook.shimmer.ShimmerFrameLayout

import uz.unical.umid.core.R

val ViewGroup.inflate: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * Focus is requested first because the input method manager shows the keyboard for the focused
 * view.
 */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    isEnabled = true
}

/**
 * Hides the keyboard for this view's whole window, so it works whichever view holds focus; flag 0
 * asks for no special behavior.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.findColor(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(context, resId)
}

fun View.findDrawable(resId: Int): Drawable? {
    return ContextCompat.getDrawable(context, resId)
}

/**
 * Showing and animating go together, and stop uses GONE so the layout gives up its space.
 */
fun ShimmerFrameLayout.start() {
    visibility = View.VISIBLE
    startShimmer()
}

fun ShimmerFrameLayout.stop() {
    visibility = View.GONE
    stopShimmer()
}

/**
 * With a non-transparent background, the content layer is a GradientDrawable colored by state, and
 * it bounds the ripple. With a transparent background there is no content layer, so a rounded
 * ShapeDrawable mask clips the ripple instead. All colors here are color ints, not resource ids.
 */
fun Context.makeRippleDrawable(
    rippleColor: Int = ContextCompat.getColor(this, R.color.white_alpha_30),
    backgroundColor: Int = ContextCompat.getColor(this, android.R.color.transparent),
    disabledColor: Int = backgroundColor,
    cornerRadius: Float = 8f
): Drawable {
    var mask: ShapeDrawable? = null
    var background: GradientDrawable? = null

    // Eight entries give x and y radii for each of the four corners, all equal: cornerRadius 8f
    // fills all eight entries with 8.dp.
    val cornerRadii = FloatArray(8).also { it.fill(cornerRadius.dp) }

    if (backgroundColor != Color.TRANSPARENT)
        background = GradientDrawable().apply {
            setCornerRadii(cornerRadii)

            // The first matching row wins, so an activated or enabled view shows backgroundColor,
            // and only a disabled one shows disabledColor.
            setColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_activated),
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled)
                    ),
                    intArrayOf(backgroundColor, backgroundColor, disabledColor)
                )
            )
        }
    else mask = ShapeDrawable(RoundRectShape(cornerRadii, null, null)).apply {
        // Only the mask's alpha limits where the ripple draws; SRC_IN paints the shape in the
        // ripple color.
        colorFilter = PorterDuffColorFilter(rippleColor, PorterDuff.Mode.SRC_IN)
    }

    return RippleDrawable(
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_activated)
            ),
            intArrayOf(rippleColor, rippleColor, rippleColor)
        ),
        background,
        mask
    )
}

/**
 * rippleColor here is a color resource id. The current background serves as both content and mask,
 * so the ripple stays inside the area that background paints.
 */
fun View.addRippleEffect(rippleColor: Int = R.color.ripple_color) {
    val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, rippleColor))
    background = RippleDrawable(
        colorStateList,
        background,
        background
    )
}

fun View.addRippleEffect(
    rippleColor: Int = R.color.ripple_color,
    topLeftRadius: Int = 0,
    topRightRadius: Int = 0,
    bottomRightRadius: Int = 0,
    bottomLeftRadius: Int = 0
) {
    val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, rippleColor))
    // The current background stays as content; the ripple is clipped to the rounded corners
    background = RippleDrawable(
        colorStateList,
        background,
        ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    topLeftRadius.dp,
                    topLeftRadius.dp,
                    topRightRadius.dp,
                    topRightRadius.dp,
                    bottomRightRadius.dp,
                    bottomRightRadius.dp,
                    bottomLeftRadius.dp,
                    bottomLeftRadius.dp
                ),
                null,
                null
            )
        )
    )
}

/**
 * The view fades to transparent and is set to GONE when the animation ends, with alpha left at 0.
 */
fun View.animateToGone(duration: Long = 400) {
    animate()
        .alpha(0f).setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@animateToGone.visibility = View.GONE
            }
        })
}

/**
 * Visibility becomes VISIBLE before the fade starts, so a view that starts GONE fades in from
 * transparent.
 */
fun View.animateToShow(duration: Long = 400) {
    // Only a hidden view is reset to alpha 0. An already visible view fades up from its current
    // alpha, for example from 0.5 to 1.
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate()
        .alpha(1f).setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@animateToShow.visibility = View.VISIBLE
            }
        })
}
