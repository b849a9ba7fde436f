/*
 * A clickable shimmer layout that wraps one MaterialButton, built in init and styled from
 * ShimmerButton attributes, or from Config.primaryColor and default dimensions. Click listeners
 * and touches go to the inner button. The button's enabled state follows this view: showing the
 * shimmer disables it, while hiding the shimmer or calling setEnabled copies this view's state
 * onto it. Init ends by hiding the shimmer, so a new button starts idle and enabled as isEnabled
 * says.
 */
package uz.unical.umid.domain.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton

import uz.unical.umid.core.R
import uz.unical.umid.core.utils.Config
import uz.unical.umid.domain.utils.ktx.dpi
import uz.unical.umid.domain.utils.ktx.findColor
import uz.unical.umid.domain.utils.ktx.makeRippleDrawable

class ShimmerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ShimmerFrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val button: MaterialButton

    init {
        val dpl = 24.dpi
        val dpt = 8.dpi

        isClickable = true
        isFocusable = true

        // A themed wrapper lets the Button_Filled_Shimmer style and the erp_ButtonFilledShimmer
        // attribute supply the button's defaults.
        button = MaterialButton(
            ContextThemeWrapper(context, R.style.Button_Filled_Shimmer), null,
            R.attr.erp_ButtonFilledShimmer
        )
        button.gravity = Gravity.CENTER
        // Clearing the tint keeps the Material theme from tinting over the ripple background
        // colors set below.
        button.backgroundTintList = null

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.ShimmerButton).apply {
                // Text is set only when the attribute is given. Text color falls back to the
                // Config.primaryColor color state list.
                if (hasValue(R.styleable.ShimmerButton_button_Text)) button.text =
                    getText(R.styleable.ShimmerButton_button_Text)
                if (hasValue(R.styleable.ShimmerButton_button_TextColor)) button.setTextColor(
                    getColorStateList(R.styleable.ShimmerButton_button_TextColor)
                ) else button.setTextColor(
                    ResourcesCompat.getColorStateList(resources, Config.primaryColor, null)
                )

                // Uses the attribute color when it is set, and Config.primaryColor otherwise.
                val getColor =
                    if (hasValue(R.styleable.ShimmerButton_button_Background)) getColor(
                        R.styleable.ShimmerButton_button_Background,
                        findColor(Config.primaryColor)
                    )
                    else findColor(Config.primaryColor)

                // The ripple color is white_alpha_30 and the disabled color is grey_400. The
                // corner radius comes from the attribute in pixels, or else from radius_default.
                button.background = makeRippleDrawable(
                    ContextCompat.getColor(context, R.color.white_alpha_30),
                    getColor,
                    ContextCompat.getColor(context, R.color.grey_400),
                    if (hasValue(R.styleable.ShimmerButton_button_CornerRadius)) getDimension(
                        R.styleable.ShimmerButton_button_CornerRadius,
                        0f
                    )
                    else resources.getDimension(R.dimen.radius_default),
                    0f
                )

                // Only top and bottom padding are set, and both get the same value. That value is
                // the attribute dimension truncated to an int, so 10.6px gives 10, or 8.dpi when
                // the attribute is absent.
                button.setPadding(
                    0,
                    if (hasValue(R.styleable.ShimmerButton_button_Padding))
                        getDimension(
                            R.styleable.ShimmerButton_button_Padding,
                            0f
                        ).toInt() else dpt,
                    0,
                    if (hasValue(R.styleable.ShimmerButton_button_Padding))
                        getDimension(
                            R.styleable.ShimmerButton_button_Padding,
                            0f
                        ).toInt() else dpt
                )
                // The TypedArray is recycled only after every read above.
                recycle()
            }
        } else {
            button.setPadding(0, dpt, 0, dpt)
            button.background = makeRippleDrawable(
                ContextCompat.getColor(context, R.color.white_alpha_30),
                ContextCompat.getColor(context, Config.primaryColor),
                ContextCompat.getColor(context, R.color.grey_400),
                resources.getDimension(R.dimen.radius_default),
                0f
            )
        }
        if (hasOnClickListeners()) button.setOnClickListener { performClick() }
        // The button is added with default FrameLayout params, which setButtonMargin later casts
        // to FrameLayout.LayoutParams.
        addView(button)

        hideShimmer()
    }

    /**
     * The listener goes to the inner button, because it receives the touches. A layout's
     * android:onClick is set by the base constructor, before the inner button exists, so it stays
     * on this view and the button hands its clicks on to it.
     */
    @Suppress("SENSELESS_COMPARISON")
    override fun setOnClickListener(l: OnClickListener?) {
        if (button == null) super.setOnClickListener(l) else button.setOnClickListener(l)
    }

    /**
     * The button is disabled while the shimmer shows, so it ignores taps until hideShimmer
     * restores it.
     */
    override fun showShimmer(startShimmer: Boolean) {
        super.showShimmer(startShimmer)

        button.isEnabled = false
    }

    fun setButtonText(text: String?) {
        button.text = text
    }

    fun setButtonText(text: Int) {
        button.setText(text)
    }

    fun setTextColor(color: Int) {
        button.setTextColor(color)
    }

    /**
     * Places the icon at the start of the text with no gap between them.
     */
    fun setButtonIcon(icon: Int) {
        button.setIconResource(icon)
        button.iconPadding = 0
        button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START

    }

    /**
     * Changes the button's existing params in place, so this only works after init has added the
     * button.
     */
    fun setButtonMargin(l: Int, t: Int, r: Int, b: Int) {
        (button.layoutParams as FrameLayout.LayoutParams).setMargins(l, t, r, b)
    }

    /**
     * Forwarded because the inner button, not this view, receives the touches.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        button.isEnabled = enabled
    }

    override fun hideShimmer() {
        super.hideShimmer()

        // The button takes the view's own enabled state back, so a view disabled before the shimmer
        // stays disabled.
        button.isEnabled = isEnabled
    }
}
