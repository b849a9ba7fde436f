/*
 * Base RecyclerView holder with three bind overloads that do nothing by default, so subclasses
 * override only the one they use.
 */
package uz.unical.umid.core.ui.base

import android.content.Context
import android.view.View
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(item: T) = Unit

    open fun bind(item: T, isLastItem: Boolean) = Unit

    open fun bind(item: T, itemCount: Int) = Unit

    val context: Context = view.context

    /**
     * Springs itemView's vertical offset back to 0; a damping ratio of 0.5 lets it overshoot and
     * bounce, and low stiffness makes the motion slow.
     */
    val translationY: SpringAnimation =
        SpringAnimation(itemView, SpringAnimation.TRANSLATION_Y).setSpring(
            SpringForce()
                .setFinalPosition(0f)
                .setDampingRatio(0.5f)
                .setStiffness(SpringForce.STIFFNESS_LOW)
        )

    /**
     * Same spring as translationY, applied to the horizontal offset.
     */
    val translationX: SpringAnimation =
        SpringAnimation(itemView, SpringAnimation.TRANSLATION_X).setSpring(
            SpringForce()
                .setFinalPosition(0f)
                .setDampingRatio(0.5f)
                .setStiffness(SpringForce.STIFFNESS_LOW)
        )
}
