/*
 * Small View helpers for enabled state, visibility, screen bounds, debounced clicks and snackbars.
 */
package app.extensions

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.annotation.StringRes
import app.ui.SafeClickListener
import com.google.android.material.snackbar.Snackbar

/**
 * Disables the view
 */
fun View.disableView() {
    isEnabled = false
}

fun View.enableView() {
    isEnabled = true
}

/**
 * getGlobalVisibleRect's Boolean result is discarded, so the Rect alone doesn't tell whether any
 * part of the view is visible.
 */
fun View.getVisibleRect() = Rect().apply { getGlobalVisibleRect(this) }

/**
 * Hides the view
 */
fun View.hideView() {
    visibility = View.GONE
}

fun Array<View>.hideViews() {
    forEach { it.hideView() }
}

/**
 * Set the view visibility to [View.INVISIBLE]
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * delay is passed as SafeClickListener's intervalMs and defaults to 1000.
 */
fun View.setOnSafeClickListener(
    delay: Int = 1000,
    onSafeClick: (View) -> Unit
) {
    // The click lambda is wrapped in SafeClickListener, which receives the clicked view and the
    // interval.
    setOnClickListener(SafeClickListener(
        intervalMs = delay,
        onSafeClick = { onSafeClick(it) }
    ))
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.showErrorSnackbarRes(@StringRes textId: Int) {
    // The string is resolved first, then passed to showErrorSnackbar, so it gets the same 3500 ms
    // duration.
    val text = context.resources.getString(textId)
    showErrorSnackbar(text)
}

@SuppressLint("WrongConstant", "ShowToast")
fun View.showErrorSnackbar(text: String) {
    // setDuration(3500) replaces LENGTH_LONG with a raw millisecond value, and
    // showMultilineSnackbar is called instead of show().
    Snackbar.make(this, text, Snackbar.LENGTH_LONG)
        .setDuration(3500)
        .showMultilineSnackbar()
}

fun Array<View>.showViews() {
    forEach { it.showView() }
}

fun View.showSnackbarRes(
    @StringRes textId: Int,
    duration: Int = Snackbar.LENGTH_SHORT
) {
    // Unlike the error variants, these keep the given duration, short by default, and call show()
    // directly.
    Snackbar.make(this, textId, duration).show()
}

fun View.showSnackbar(
    message: CharSequence,
    duration: Int = Snackbar.LENGTH_SHORT
) {
    Snackbar.make(this, message, duration).show()
}
