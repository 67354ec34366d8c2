/*
 * Snackbar helpers that restyle the bar and show longer messages, plus a parent lookup that walks
 * up the view tree to find a host for the bar.
 */
package app.extensions

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import io.brasazo.premiumparking.R

fun Snackbar.styleSnackbar(): Snackbar {
    view.background = ContextCompat.getDrawable(context, R.drawable.bkg_yellow_corner)
    val textView: AppCompatTextView? = view.findViewById(R.id.snackbar_text)
    textView?.run {
        setTextColor(ContextCompat.getColor(this@styleSnackbar.context, R.color.pp_black))
    }

    view.run {
        // Converts 8dp to pixels for the current screen density, for example 16px at a density of
        // 2.0.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            this@styleSnackbar.context.resources.displayMetrics
        ).toInt()
        // The cast assumes the Snackbar view's layout params are MarginLayoutParams. Assigning the
        // params back makes the view pick up the new margins.
        val params = (layoutParams as ViewGroup.MarginLayoutParams).apply { setMargins(margin, margin, margin, margin) }
        layoutParams = params
    }

    setActionTextColor(ContextCompat.getColor(context, R.color.pp_black))
    return this
}

fun Snackbar.showMultilineSnackbar() {
    val textView: TextView? = view.findViewById<View>(R.id.snackbar_text) as? TextView
    textView?.run {
        // Allows up to five lines, so longer messages wrap instead of being cut off at the default
        // line limit.
        textView.maxLines = 5
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.accent_yellow))
    }

    show()
}

// Walks up to the nearest CoordinatorLayout or the content frame, falling back to the outermost FrameLayout seen.
fun findContentParent(view: View?): ViewGroup? {
    var parent = view
    var foundViewGroup: ViewGroup? = null

    do {
        when (parent) {
            is CoordinatorLayout -> return parent as ViewGroup
            is FrameLayout -> {
                if (parent.id == android.R.id.content) {
                    return parent as ViewGroup
                } else {
                    foundViewGroup = parent as ViewGroup
                }
            }
        }

        // Moves one level up. A parent that is not a View, such as the view root, ends the loop.
        parent = (parent?.getParent() as? View)
    } while (parent != null)

    // This is null when the view is null or no FrameLayout was found on the way up.
    return foundViewGroup
}
