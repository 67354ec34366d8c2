/*
 * Shows and hides the soft keyboard through the system InputMethodManager, and sets a window to
 * resize for it. The show methods post the request to the view's message queue, either at once or
 * after a delay, so it runs after work already queued on that view. Methods taking a nullable view
 * or activity do nothing when it is null.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    private fun getInputMethodManager(context: Context): InputMethodManager? {
        return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private fun showKeyboardNow(view: View) {
        val context = view.context
        if (context != null) {
            getInputMethodManager(context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun showKeyboardDelayedNow(view: View) {
        val context = view.context
        if (context != null) {
            getInputMethodManager(context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun adjustWindowForKeyboard(activity: Activity?) {
        if (activity?.window != null) {
            val window = activity.window
            setAdjustResizeMode(window)
        }
    }

    fun hideKeyboard(view: View?) {
        if (view!= null && (view.context != null)) {
            val input = getInputMethodManager(view.context)
            // Flags of 0 hide the keyboard however it was opened; the window token picks which
            // window it is hidden from.
            input?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun setAdjustResizeMode(window: Window) {
        // Asks that this window resize to make room for the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    fun showKeyboard(view: View?) {
        if (view != null) {
            view.post {
                showKeyboardNow(view)
            }
        }
    }

    /**
     * Defaults to a 200 ms delay; the request uses SHOW_IMPLICIT, like showKeyboard.
     */
    fun showKeyboardWithDelay(view: View?, delay: Long = 200) {
        if ((view != null)) {
            view.postDelayed({ showKeyboardDelayedNow(view) }, delay)
        }
    }
}
