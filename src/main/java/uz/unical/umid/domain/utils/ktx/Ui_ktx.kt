/*
 * Builds rounded background drawables with pressed feedback. The uniform-radius overload passes
 * one radius to all four corners of the per-corner overload. That overload builds the radii array,
 * then returns a RippleDrawable from API 23 upward, and below that a StateListDrawable that shows
 * a rounded shape in the ripple colour while pressed and enabled. In both branches the background
 * colour follows the activated, enabled and disabled states.
 */
package uz.unical.umid.domain.utils.ktx

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.util.StateSet

fun makeRippleDrawable(
    rippleColor: Int = 0x40000000,
    backgroundColor: Int = 0,
    disabledBackgroundColor: Int = backgroundColor,
    cornerRadius: Float = 5f,
    elevation: Float = 0f,
): Drawable {
    // The same radius fills all four corner parameters, and elevation is passed through as the
    // last argument.
    return makeRippleDrawable(
        rippleColor,
        backgroundColor,
        disabledBackgroundColor,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        elevation
    )
}

fun makeRippleDrawable(
    rippleColor: Int = 0x40000000,
    backgroundColor: Int = 0,
    disabledBackgroundColor: Int = backgroundColor,
    topLeftRadius: Float = 5f,
    topRightRadius: Float = 5f,
    bottomLeftRadius: Float = 5f,
    bottomRightRadius: Float = 5f,
    elevataion: Float = 0f,
): Drawable {

    // The array holds x,y radius pairs clockwise from top-left, so bottom-right comes before
    // bottom-left.
    val cornersRadii = floatArrayOf(
        topLeftRadius,
        topLeftRadius,
        topRightRadius,
        topRightRadius,
        bottomRightRadius,
        bottomRightRadius,
        bottomLeftRadius,
        bottomLeftRadius
    )

    // API 23 corresponds to Build.VERSION_CODES.M.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

        var rippleBackgroundDrawable: ShapeDrawable? = null

        // With a background colour of 0 there is no content layer, and the rounded shape becomes
        // the ripple mask instead. The ripple is then clipped to the corners over a transparent
        // background.
        val backgroundDrawable =
        if (backgroundColor == 0) {
            rippleBackgroundDrawable = ShapeDrawable(RoundRectShape(cornersRadii, null, null))
            rippleBackgroundDrawable.colorFilter = PorterDuffColorFilter(rippleColor, PorterDuff.Mode.SRC_IN)

            null
        } else {
            GradientDrawable().apply {
                cornerRadii = cornersRadii
                // ColorStateList uses the first matching row, so a view that is both activated and
                // disabled still gets backgroundColor. Only the third row maps to
                // disabledBackgroundColor, and the enabled and not-enabled rows between them cover
                // every state.
                setColor(
                    ColorStateList(
                        arrayOf(
                        intArrayOf(android.R.attr.state_activated),
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled)
                    ),
                        intArrayOf(
                        backgroundColor,
                        backgroundColor,disabledBackgroundColor
                    )
                    )
                )
            }
        }

        // WILD_CARD matches every state, so the ripple uses rippleColor whatever the view state.
        RippleDrawable(
            ColorStateList(
                arrayOf(
                StateSet.WILD_CARD
            ),
                intArrayOf(rippleColor)
            ),
            backgroundDrawable,
            rippleBackgroundDrawable
        )
    } else {
        // SRC_IN paints the whole shape in rippleColor, alpha included, so the pressed look is a
        // flat rounded fill.
        val rippleBackgroundDrawable =
            ShapeDrawable(RoundRectShape(cornersRadii, null, null))
        rippleBackgroundDrawable.colorFilter =
            PorterDuffColorFilter(rippleColor, PorterDuff.Mode.SRC_IN)

        val backgroundDrawable = GradientDrawable().apply {
            cornerRadii = cornersRadii
            setColor(
                ColorStateList(
                    arrayOf(
                    intArrayOf(android.R.attr.state_activated),
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                ),
                    intArrayOf(
                    backgroundColor,
                    backgroundColor,disabledBackgroundColor
                )
                )
            )
        }

        StateListDrawable().apply {
            // StateListDrawable picks the first matching entry. The empty set matches everything,
            // so it must be added last or the pressed shape would never appear.
            addState(intArrayOf(android.R.attr.state_pressed,android.R.attr.state_enabled), rippleBackgroundDrawable)
            addState(intArrayOf(), backgroundDrawable)
        }
    }
}
