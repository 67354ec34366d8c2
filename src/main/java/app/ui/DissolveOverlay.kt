/*
 * Makes a view vanish on a full-screen overlay: the view shakes, then shrinks and fades, while a
 * burst of particles is painted over its area. attach adds the overlay to the activity's content
 * root. dissolve finds the view's box in overlay coordinates, starts the view animations and
 * passes a bitmap snapshot of the view to a ParticleAnimator. Running animators sit in a list that
 * onDraw paints every frame, and each animator removes itself from the list when it ends.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import analytics.DimensionUtils
import java.util.Random

class DissolveOverlay(context: Context) : View(context) {

    private val animators = ArrayList<ParticleAnimator>()
    private val inset = floatArrayOf(
        DimensionUtils.dpToPx(32).toFloat(),
        DimensionUtils.dpToPx(32).toFloat()
    )

    private fun startDissolve(bitmap: Bitmap, rect: Rect, startDelay: Long, duration: Long) {
        val animator = ParticleAnimator(this, rect, bitmap)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animators.remove(animation)
            }
        })
        animator.startDelay = startDelay
        animator.duration = duration
        animators.add(animator)
        animator.start()
    }

    fun dissolve(view: View, duration: Long, startDelay: Long) {
        val rect = Rect()

        view.getGlobalVisibleRect(rect)

        val overlayLocation = IntArray(2)

        getLocationOnScreen(overlayLocation)

        // Subtracts the overlay's own screen position, so the rect is measured from the overlay's
        // origin and not from the window.
        rect.offset(-overlayLocation[0], -overlayLocation[1])
        // A negative inset grows the box on every side. For example, at a density where 32dp is
        // 64px, a 100px-wide box becomes 228px wide, which gives the particles room to spread.
        rect.inset(-inset[0].toInt(), -inset[1].toInt())

        val jitterAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(duration)

        jitterAnimator.addUpdateListener {
            jitterView(view, it)
        }

        jitterAnimator.start()

        // The jitter starts at once and runs for the full duration. The shrink and fade wait for
        // startDelay and take half the duration.
        view.animate().setDuration(duration / 2).setStartDelay(startDelay).scaleX(0f).scaleY(0f)
            .alpha(0f).start()

        val bitmap = DimensionUtils.createBitmapFromView(view)

        startDissolve(bitmap, rect, startDelay, duration)
    }

    private fun jitterView(view: View, it: ValueAnimator) {
        val rnd = Random()
        // A value in -0.5..0.5 times 5% moves the view by at most 2.5% of its size either way,
        // picked again on each frame.
        view.translationX = (rnd.nextFloat() - 0.5f) * view.width * 0.05f
        view.translationY = (rnd.nextFloat() - 0.5f) * view.height * 0.05f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (animator in animators) {
            animator.drawParticles(canvas)
        }
    }

    companion object {
        fun attach(activity: Activity): DissolveOverlay {
            val contentRoot = activity.findViewById<View>(android.R.id.content) as ViewGroup
            val overlay = DissolveOverlay(activity)

            contentRoot.addView(
                overlay,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            return overlay
        }
    }
}
