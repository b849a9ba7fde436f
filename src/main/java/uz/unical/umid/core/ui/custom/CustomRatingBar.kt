/*
 * Draws a horizontal row of star drawables for a half-step rating and lets the user set it by
 * touch. Attributes from the RB styleable fix the count, bounds, sizes and drawables at
 * construction. Every value passes through clamp, which rounds to the nearest half and keeps it
 * within minStar..maxStar. After init, setStars is the only path that changes the value, and it
 * redraws and notifies the listener only on a real change. onMeasure, onDraw and onTouchEvent
 * share one slot width, starWidth + starPadding.
 */
package uz.unical.umid.core.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import uz.unical.umid.core.R
import kotlin.math.ceil

/**
 * A row of [maxStar] stars in steps of a half; touching sets whole stars. The value stays within
 * [minStar]..[maxStar].
 */
class CustomRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnStarChangeListener {
        fun onStarChange(ratingBar: CustomRatingBar, star: Float)
    }

    /**
     * When false, touches are ignored, but setStars still changes the value from code.
     */
    private var canChange = true
    private var maxStar = 5
    private var minStar = 0
    private var starPadding = 0
    private var starWidth = 0
    private var starHeight = 0
    private val fullStar: Drawable?
    private val halfStar: Drawable?
    private val emptyStar: Drawable?
    private var listener: OnStarChangeListener? = null

    var stars = 0f
        private set

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.RB)
        canChange = a.getBoolean(R.styleable.RB_canChange, true)
        maxStar = a.getInt(R.styleable.RB_maxStar, 5)
        minStar = a.getInt(R.styleable.RB_minStar, 0)
        starPadding = a.getDimensionPixelSize(R.styleable.RB_padding, (8 * density).toInt())
        starWidth = a.getDimensionPixelSize(R.styleable.RB_starWidth, (32 * density).toInt())
        starHeight = a.getDimensionPixelSize(R.styleable.RB_starHeight, (32 * density).toInt())
        fullStar = a.getDrawable(R.styleable.RB_fullStar) ?: ContextCompat.getDrawable(context, R.drawable.ic_star)
        halfStar = a.getDrawable(R.styleable.RB_halfStar) ?: ContextCompat.getDrawable(context, R.drawable.ic_half_star)
        emptyStar = a.getDrawable(R.styleable.RB_emptyStar) ?: ContextCompat.getDrawable(context, R.drawable.ic_empty_star)
        // The initial value is clamped too: currentStar 7 with maxStar 5 starts at 5, and with no
        // attribute the bar starts at minStar.
        stars = clamp(a.getFloat(R.styleable.RB_currentStar, minStar.toFloat()))
        a.recycle()
    }

    /**
     * Doubling, rounding and halving snaps to halves: 3.3 gives round(6.6)=7, so 3.5; 3.2 gives
     * round(6.4)=6, so 3.0; 3.25 gives round(6.5)=7, so 3.5.
     */
    private fun clamp(star: Float) = (Math.round(star * 2) / 2f).coerceIn(minStar.toFloat(), maxStar.toFloat())

    fun setStars(star: Float) {
        val value = clamp(star)
        // Equal values return early, so repeated ACTION_MOVE events over the same star neither
        // redraw nor fire the listener.
        if (value == stars) return
        stars = value
        invalidate()
        listener?.onStarChange(this, value)
    }

    fun setOnStarChangeListener(listener: OnStarChangeListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Gaps count only between stars: five 32 px stars with 8 px padding need 5*32+4*8=192 px
        // plus horizontal padding; coerceAtLeast keeps a zero-star bar from subtracting a gap.
        setMeasuredDimension(
            resolveSize(maxStar * starWidth + (maxStar - 1).coerceAtLeast(0) * starPadding + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(starHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until maxStar) {
            // Star i is full once the value reaches i+1 and half once it reaches i+0.5, so 2.5
            // draws two full, one half and two empty; a missing drawable leaves its slot blank.
            val drawable = when {
                stars >= i + 1 -> fullStar
                stars >= i + 0.5f -> halfStar
                else -> emptyStar
            } ?: continue
            val left = paddingLeft + i * (starWidth + starPadding)
            drawable.setBounds(left, paddingTop, left + starWidth, paddingTop + starHeight)
            drawable.draw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canChange || !isEnabled) return false
        when (event.action) {
            // x maps to a whole star: with paddingLeft 0 and 40 px slots, x=85 gives
            // ceil(2.125)=3; touches left of the padding give 0 or less and are clamped up to
            // minStar.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP ->
                setStars(ceil((event.x - paddingLeft) / (starWidth + starPadding)))
        }
        // Returning true keeps MOVE and UP events coming, and UP counts as a click for click
        // listeners and accessibility services.
        if (event.action == MotionEvent.ACTION_UP) performClick()
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
