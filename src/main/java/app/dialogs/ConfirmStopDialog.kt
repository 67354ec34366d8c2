/*
 * Shows a stop-parking confirmation whose message includes the formatted price, and runs a lambda
 * from the caller on the positive button. The price is kept in the arguments, but the lambda lives
 * only on the instance: show sets it before the fragment is added, so onCreate sees it.
 */
package app.dialogs

import analytics.PriceFormatter
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.brasazo.premiumparking.R

/** Asks to confirm stopping the parking, showing what it costs; [onConfirm] runs on yes. */
class ConfirmStopDialog : DialogFragment() {

    /**
     * Not written to any Bundle, so it is null on every instance the framework recreates.
     */
    private var onConfirm: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read from the arguments; if the key were absent, getDouble would give 0.0 and the
        // message would show a zero price.
        val price = PriceFormatter.formatPrice(requireContext(), requireArguments().getDouble(KEY_PRICE))
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.stop_parking_title)
            .setMessage(getString(R.string.stop_parking_message, price))
            .setPositiveButton(R.string.stop_parking_positive) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback does not survive recreation: a restored dialog could confirm nothing.
        if (onConfirm == null) dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_PRICE = "price"
        private val TAG = ConfirmStopDialog::class.java.name

        fun show(fm: FragmentManager, price: Double, onConfirm: () -> Unit) {
            // The tag check means a second call while the dialog is up opens no second dialog, so
            // there is no second callback.
            if (fm.isStateSaved || fm.findFragmentByTag(TAG) != null) return
            ConfirmStopDialog().apply {
                arguments = Bundle().apply { putDouble(KEY_PRICE, price) }
                this.onConfirm = onConfirm
            }.show(fm, TAG)
        }
    }
}
