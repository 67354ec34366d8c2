/*
 * Base for confirmation dialogs shown as AlertDialog fragments. In onStart it looks up the title,
 * both buttons, and the progress and content views from the shown dialog, so showProgress and
 * showContent have no effect until then. A positive click calls the subclass's onConfirmed. When
 * this class is the dialog's click listener, a negative click hides the keyboard and posts a
 * ClickNegativeEvent carrying the code set by setResultCode.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import analytics.KeyboardUtils
import app.events.ClickNegativeEvent
import app.extensions.hideView
import app.extensions.showView
import androidx.appcompat.R
import com.trello.rxlifecycle4.components.support.RxAppCompatDialogFragment
import io.brasazo.premiumparking.events.Events

abstract class BaseConfirmDialog : RxAppCompatDialogFragment(), DialogInterface.OnClickListener {

    /**
     * Sent with the negative-click event; it is 0 unless setResultCode was called.
     */
    private var resultCode: Int = 0
    private var positiveButton: Button? = null
    private var negativeButton: Button? = null
    private var titleView: View? = null
    private var progressView: View? = null
    private var contentView: View? = null

    protected fun showProgress() {
        positiveButton?.hideView()
        negativeButton?.hideView()
        titleView?.hideView()
        progressView?.showView()
        contentView?.hideView()
    }

    protected fun showContent() {
        positiveButton?.showView()
        negativeButton?.showView()
        titleView?.showView()
        progressView?.hideView()
        contentView?.showView()
    }

    protected fun setResultCode(code: Int) {
        resultCode = code
    }


    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                //Cancel
                KeyboardUtils.hideKeyboard(contentView)
                Events.post(ClickNegativeEvent(resultCode))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Views are captured only when the dialog is an AlertDialog; otherwise each view stays
        // null and the show methods do nothing.
        val alertDialog = dialog as? AlertDialog
        if (alertDialog != null) {
            titleView = alertDialog.findViewById(R.id.alertTitle)
            positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            // Setting the button's view listener replaces AlertDialog's default handler, so a
            // positive click no longer closes the dialog by itself.
            positiveButton?.setOnClickListener { view -> handlePositiveClick(view) }
            progressView = alertDialog.findViewById(io.brasazo.premiumparking.R.id.progress_for_popup)
            contentView = alertDialog.findViewById(io.brasazo.premiumparking.R.id.popup_content)
        }
    }

    private fun handlePositiveClick(view: View) {
        onConfirmed()
    }

    /**
     * This is invoked when the positive button is clicked
     */
    protected abstract fun onConfirmed()

    companion object
}
