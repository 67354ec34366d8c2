/*
 * Shows a confirmation dialog with a free-text reason field. Confirming posts a
 * CancelPurchaseEvent through Events with whatever text was typed, and declining only dismisses.
 * The companion's show opens it and does nothing when a fragment with the class-name tag already
 * exists. Every dismissal asks KeyboardUtils to readjust the activity window.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.events.CancelPurchaseEvent
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import analytics.KeyboardUtils
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.DialogCancelPurchaseBinding
import io.brasazo.premiumparking.events.Events

class CancelPurchaseDialog : DialogFragment() {
    /**
     * CreateMethod.INFLATE makes the delegate inflate the layout itself instead of binding an
     * existing fragment view, since a dialog built in onCreateDialog has no fragment view to bind.
     */
    private val binding: DialogCancelPurchaseBinding by viewBinding(CreateMethod.INFLATE)

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.cancel_confirm_positive) { _, _ ->
                submitCancellation(binding.reasonInput.text.toString())
            }
            .setNegativeButton(R.string.cancel_confirm_negative) { _, _ ->
                dismiss()
            }
            .setView(binding.root)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        KeyboardUtils.adjustWindowForKeyboard(activity)
    }

    private fun submitCancellation(purchaseTutResponse: String) {
        Events.post(CancelPurchaseEvent(purchaseTutResponse))
    }

    companion object CancelPurchaseDialogFactory {
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(CancelPurchaseDialog::class.java.name) != null) {
                return
            }
            val dialog = CancelPurchaseDialog()
            dialog.show(fragmentManager, CancelPurchaseDialog::class.java.name)
        }
    }
}
