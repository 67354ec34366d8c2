/*
 * Asks whether to view a receipt and runs one of two caller-supplied actions, depending on which
 * button is tapped. The companion's show stores both actions on a new instance, shows it and
 * returns it, and onCreateDialog wires each button to dismiss the dialog and then run its action.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class ViewReceiptDialog : DialogFragment() {
    /**
     * No-op defaults; a dialog recreated by the system gets these, so its buttons then only close
     * it.
     */
    private var onPositiveClick : (() -> Unit) = {}
    private var onNegativeClick : (() -> Unit) = {}

    companion object Launcher {
        fun show(fragmentManager : FragmentManager,
                 onNegativeClick : () -> Unit,
                 onPositiveClick : () -> Unit) : ViewReceiptDialog {
            // There is no existing-tag check here, so each call shows another dialog.
            return ViewReceiptDialog().apply {
                this.onNegativeClick = onNegativeClick
                this.onPositiveClick = onPositiveClick
            }.apply {
                show(fragmentManager, ViewReceiptDialog::class.java.name)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState : Bundle?) : Dialog = AlertDialog.Builder(requireContext())
            .setTitle(io.brasazo.premiumparking.R.string.view_receipt_title)
            .setNegativeButton(io.brasazo.premiumparking.R.string.not_now) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The dialog is dismissed before the action runs, so the action sees it already
                // closing.
                onNegativeClick.invoke()
            }
            .setPositiveButton(io.brasazo.premiumparking.R.string.view_receipt_positive) { dialogInterface, _ ->
                dialogInterface.dismiss()
                onPositiveClick.invoke()
            }
            .create()
}
