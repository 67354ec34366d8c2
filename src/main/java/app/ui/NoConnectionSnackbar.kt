/*
 * Shows a no-connection card as a transient bar pinned near the top of the screen. make finds a
 * content parent from any view and builds the card with the message and an optional line limit. It
 * returns the bar with its duration set, and the caller still has to show it. The constructor
 * clears the bar's background and padding so only the card is visible, then moves the bar down by
 * a top margin given in dp.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.extensions.dpToPx
import com.google.android.material.snackbar.BaseTransientBottomBar
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.widgets.NoConnectionCardView
import app.extensions.findContentParent

class NoConnectionSnackbar(
    parent: ViewGroup,
    private val content: NoConnectionCardView,
    topMargin: Int
) :
    BaseTransientBottomBar<NoConnectionSnackbar>(parent, content, content) {

    val message get() = content.getMessage()

    init {
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)

        val marginInDp = context.resources.dpToPx(topMargin)

        val layoutParams = view.layoutParams
        // Only coordinator and frame layout params get the top gravity and margin; other parent
        // types keep their params unchanged.
        when (layoutParams) {
            is CoordinatorLayout.LayoutParams -> {
                layoutParams.gravity = Gravity.TOP
                layoutParams.setMargins(0, marginInDp.toInt(), 0, 0)
            }

            is FrameLayout.LayoutParams -> {
                layoutParams.gravity = Gravity.TOP
                layoutParams.setMargins(0, marginInDp.toInt(), 0, 0)
            }
        }
        view.layoutParams = layoutParams
    }

    fun setMessageRes(@StringRes messageRes: Int) {
        val cardMessage = message

        // The card text is replaced only when it differs, so repeated calls with the same resource
        // leave the card untouched.
        if (cardMessage != context.getString(messageRes)) {
            content.setMessage(messageRes)
        }
    }

    companion object {
        fun make(
            view: View,
            @StringRes messageRes: Int = R.string.you_are_offline_message,
            duration: Int = BaseTransientBottomBar.LENGTH_INDEFINITE,
            topMargin: Int = 64,
            maxLines: Int? = null,
        ): NoConnectionSnackbar {
            val parent = findContentParent(view)
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            val content = NoConnectionCardView(view.context, messageRes = messageRes)
            // A longer message may be given more lines than the card's layout allows.
            maxLines?.let { content.setMessageMaxLines(it) }

            val snackbar = NoConnectionSnackbar(parent, content, topMargin)
            snackbar.setDuration(duration)
            return snackbar
        }
    }
}
