/*
 * Lets the user type a decimal amount, optionally pre-filled with an earlier amount, and reports
 * the parsed value to the hosting Context when that Context implements OnAmountSelectedListener.
 * newInstance puts the earlier amount into the arguments bundle and shows the dialog.
 * onCreateDialog reads it back, formats it into the field and builds an alert dialog whose Save
 * button parses the text for the listener. onAttach runs first and resolves the listener; a host
 * that does not implement the interface leaves it null, and the amount is dropped.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.DialogRefillEnterOtherAmountBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class RefillOtherAmountDialog : DialogFragment() {

    /**
     * The amount is null when the typed text cannot be read as a number.
     */
    interface OnAmountSelectedListener {
        fun onPositiveClick(amount: Double?)
    }

    private val binding by viewBinding<DialogRefillEnterOtherAmountBinding>(CreateMethod.INFLATE)

    private var listener: OnAmountSelectedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null instead of throwing when the host does not implement the
        // interface.
        listener = context as? OnAmountSelectedListener
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        arguments?.run {
            // Bundle.getDouble returns 0.0 for a missing key, so a null lastAmount and a zero or
            // negative amount all leave the field empty.
            getDouble(LAST_AMOUNT).takeIf { it > 0 }?.let {
                // Pattern "#" with up to 10 fraction digits and US symbols prints 25.0 as "25" and
                // 12.5 as "12.5", always with a dot and without grouping, so 1000.0 prints as
                // "1000".
                val formatter = DecimalFormat("#", DecimalFormatSymbols(Locale.US)).apply {
                    maximumFractionDigits = 10
                }
                binding.etAmount.setText(formatter.format(it))
            }
        }

        // Save turns commas into dots before parsing, so "12,5" reads as 12.5; unparseable text
        // such as "1,234.5", which becomes "1.234.5", reaches the listener as null.
        return AlertDialog.Builder(
            ContextThemeWrapper(requireContext(), io.brasazo.premiumparking.R.style.MaterialAlertDialogStyle)
        )
            .setPositiveButton(io.brasazo.premiumparking.R.string.save) { _, _ ->
                listener?.onPositiveClick(binding.etAmount.text.toString().replace(',', '.').toDoubleOrNull())
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                dismiss()
            }
            .setView(binding.root)
            .create()
            .apply {
                // Asks the window to show the keyboard as soon as the dialog gets focus.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
    }

    companion object {

        private const val LAST_AMOUNT = "LAST_AMOUNT"

        fun newInstance(fragmentManager: FragmentManager, lastAmount: Double?): RefillOtherAmountDialog {
            val fragment = RefillOtherAmountDialog().apply {
                arguments = Bundle().apply {
                    // With a null lastAmount no key is written, and the dialog opens with an empty
                    // field.
                    lastAmount?.run {
                        putDouble(LAST_AMOUNT, this)
                    }
                }
            }
            fragment.show(fragmentManager, RefillOtherAmountDialog::class.java.name)

            return fragment
        }
    }
}
