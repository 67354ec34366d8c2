/*
 * Reports when the bottom of the scroll content comes into view and when it leaves again, through
 * two optional callbacks. onLayout decides the initial state from whether the content fits.
 * onScrollChanged tracks it while scrolling, and isAtBottom makes the "unreached" callback fire
 * once per departure.
 */
package io.brasazo.premiumparking.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class InteractiveScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ScrollView(context, attrs, defStyle) {

    var onBottomReachedListener: (() -> Unit)? = null
    var onBottomUnreachedListener: (() -> Unit)? = null

    private var isAtBottom = false

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Uses the last child as the content, so at least one child is required.
        val child = getChildAt(childCount - 1)
        // Content taller than the viewport plus padding means the bottom starts hidden. Otherwise
        // everything fits and counts as reached.
        if (height < child.height + paddingTop + paddingBottom) {
            isAtBottom = false
            onBottomUnreachedListener?.invoke()
        } else {
            isAtBottom = true
            onBottomReachedListener?.invoke()
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // For example, a child bottom of 1200, height 800 and scrollY 400 gives diff 0, which
        // means the bottom edge is exactly in view.
        val diff = getChildAt(childCount - 1).bottom - (height + scrollY)

        if (diff == 0) {
            // notify that we have reached the bottom
            isAtBottom = true
            // Fires on every scroll event that lands exactly at the bottom, not only the first
            // one.
            onBottomReachedListener?.invoke()

        } else if (isAtBottom) {
            // User scrolled away from the bottom.
            isAtBottom = false
            onBottomUnreachedListener?.invoke()
        }

        super.onScrollChanged(l, t, oldl, oldt)
    }
}
