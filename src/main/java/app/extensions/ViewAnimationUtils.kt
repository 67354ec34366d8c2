/*
 * Alpha fades built on the view's ViewPropertyAnimator, with durations and alpha targets taken
 * from AnimationConstants; both replace any listener set earlier on that animator.
 */
package app.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import animation.AnimationConstants

fun View.fadeOut(duration: Long = AnimationConstants.getDefaultDuration()) {
    animate().alpha(AnimationConstants.getHiddenAlpha())
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // GONE is set only once the animation ends, so the view keeps its layout space
                // while it fades.
                visibility = View.GONE
            }
        })
}

/**
 * VISIBLE is set before the fade starts, so a view that is GONE is shown while its alpha
 * animates.
 */
fun View.fadeIn(duration: Long = AnimationConstants.getDefaultDuration()) {
    visibility = View.VISIBLE
    animate().alpha(AnimationConstants.getVisibleAlpha())
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.VISIBLE
            }
        })
}
