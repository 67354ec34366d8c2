/*
 * Draws a filled bar behind the selected bottom-navigation item and slides it sideways when the
 * selection changes. On the first draw, and on the first draw after a state restore, onDraw
 * measures the selected item and sets the bar's center and width. It also clears the bounds cache
 * at that point. Selections pass through a wrapping listener, and the bar moves only when the
 * caller's listener returns true. A ValueAnimator then writes each frame's center into indicatorX
 * and invalidates the view. The firstLaunch flag is saved in a Bundle alongside the superclass
 * state.
 */
package io.brasazo.premiumparking.widgets

import analytics.DimensionUtils
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.animation.Interpolator
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.extensions.getVisibleRect
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.brasazo.premiumparking.R

class IndicatorBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BottomNavigationView(context, attrs, defStyle) {

    private var indicatorX: Float = 0f
    /**
     * Placeholder until the first onDraw replaces it with the selected item's width. After that
     * the width stays fixed and only the center moves.
     */
    private var indicatorWidth: Int = DimensionUtils.dpToPx(72f)
    private var needsRestore: Boolean = false
    private var firstLaunch: Boolean = true

    /**
     * Holds item bounds by id. Only rects with non-zero size are stored, and the cache is emptied
     * on each initial measure in onDraw.
     */
    private val itemBoundsCache: HashMap<Int, Rect> = HashMap()
    private val indicatorPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.primary_red)
    }

    private var indicatorAnimator: ValueAnimator? = null
    private var interpolator: Interpolator = FastOutSlowInInterpolator()

    private fun animateIndicatorTo(@IdRes targetId: Int) {
        // A zero-size rect, such as one from a view not yet laid out, is not cached, so it is
        // measured again on the next selection.
        val target: Rect = itemBoundsCache[targetId] ?: getItemBounds(targetId).also {
            if (it.width() > 0 && it.height() > 0) itemBoundsCache[targetId] = it
        }

        // If the target has no size, nothing animates and the bar stays where it is.
        if (target.width() > 0 && target.height() > 0) {
            // Cancelling keeps two animators from writing indicatorX at once. The new run starts
            // from wherever the bar is mid-flight.
            indicatorAnimator?.takeIf(ValueAnimator::isRunning)?.cancel()

            // Hardware layer while the indicator animates; reset when the animation ends
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // For example, with the bar centered at 90 and the target item spanning 180 to 360, it
            // animates from 90 to 270.
            indicatorAnimator = ValueAnimator.ofFloat(indicatorX, target.centerX().toFloat())
                .apply {
                    interpolator = this@IndicatorBottomNavigationView.interpolator
                    addUpdateListener(::updateIndicatorValue)
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            setLayerType(View.LAYER_TYPE_NONE, null)
                        }
                    })
                    start()
                }
        }
    }

    private fun getItemBounds(@IdRes targetId: Int): Rect =
        findViewById<View>(targetId).getVisibleRect()

    private fun updateIndicatorValue(animator: ValueAnimator) {
        indicatorX = animator.animatedValue as Float
        invalidate()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val observableState: Bundle? = state as? Bundle
        val superState: Parcelable? = if (observableState != null) {
            // Setting needsRestore makes the next onDraw re-measure the selected item, because the
            // restored selection may differ from the bar's position.
            firstLaunch = observableState.getBoolean(KEY_FIRST_LAUNCH)
            needsRestore = true
            observableState.getParcelable(KEY_SUPER_STATE)
        } else {
            state
        }
        super.onRestoreInstanceState(superState)
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().also { savedBundle ->
            savedBundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
            savedBundle.putBoolean(KEY_FIRST_LAUNCH, firstLaunch)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, a selected item spanning 0 to 180 gives indicatorX 90 and width 180, so the
        // bar covers 0 to 180. indicatorWidth / 2 is integer division, so an odd width of 181
        // yields 90 on each side.
        if (firstLaunch || needsRestore) {
            val initialPosition = getItemBounds(selectedItemId)
            indicatorX = initialPosition.centerX().toFloat()
            indicatorWidth = initialPosition.width()
            // Bounds cached before this point may be stale after a restore or relayout.
            itemBoundsCache.clear()
            needsRestore = false
            firstLaunch = false
        }

        // Drawn in onDraw, before the view draws its children, so the item icons and labels paint
        // over the bar. The bar spans the full height.
        canvas.drawRect(
            indicatorX - indicatorWidth / 2,
            0f,
            indicatorX + indicatorWidth / 2,
            height.toFloat(),
            indicatorPaint
        )
    }

    override fun setOnNavigationItemSelectedListener(listener: BottomNavigationView.OnNavigationItemSelectedListener?) {
        // The caller's return value is passed back unchanged. A null listener yields false, which
        // rejects the selection and skips the animation.
        super.setOnNavigationItemSelectedListener { item: MenuItem ->
            (listener?.onNavigationItemSelected(item) ?: false).also { shouldAnimate ->
                if (shouldAnimate) {
                    animateIndicatorTo(item.itemId)
                }
            }
        }
    }

    companion object {
        private const val KEY_SUPER_STATE = "Key Super State"
        private const val KEY_FIRST_LAUNCH = "Key First Launch"
    }

}
