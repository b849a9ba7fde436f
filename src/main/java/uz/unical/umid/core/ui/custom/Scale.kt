/*
 * A Visibility transition that scales a view's X and Y together, from 0 to 1 as it appears and
 * from 1 to 0 as it disappears. Both directions go through animate, which sets the starting scale
 * on the view before returning the animator.
 */
package uz.unical.umid.core.ui.custom

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility

/**
 * Scales views up from zero as they appear and down to zero as they disappear.
 */
class Scale : Visibility() {

    private fun animate(view: View, from: Float, to: Float): Animator {
        // Setting the start scale now keeps the view from showing at its old size before the
        // animator's first frame.
        view.scaleX = from
        view.scaleY = from
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to)
        )
    }

    override fun onAppear(
        sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?
    ): Animator = animate(view, 0f, 1f)

    override fun onDisappear(
        sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?
    ): Animator = animate(view, 1f, 0f).apply {
        // Resets the scale to 1 after disappearing, so a view that is shown again later is not
        // left at scale 0.
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.scaleX = 1f
                view.scaleY = 1f
            }
        })
    }
}
