/*
 * Shows an alert dialog with one text field where the user types a whole number, and hands that
 * number to a callback given when the dialog is created. newInstance stores the callback on the
 * fragment and shows it. The positive button parses the field, calls the callback only when the
 * text is a valid Int, and then hides the keyboard. The negative button only hides the keyboard.
 * Each time the dialog resumes, onResume focuses the field and asks for the soft keyboard.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import analytics.KeyboardUtils
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.DialogEnterOccupancyBinding

class EnterOccupancyDialog : DialogFragment() {

    /**
     * Set by newInstance; although its type allows null, the positive button only ever passes it a
     * parsed, non-null Int.
     */
    private var onEnterOccupancy: ((Int?) -> Unit)? = null

    /**
     * INFLATE makes the delegate inflate the layout itself, so binding.root can be handed to
     * setView inside onCreateDialog without an onCreateView.
     */
    private val binding by viewBinding<DialogEnterOccupancyBinding>(CreateMethod.INFLATE)

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(
            ContextThemeWrapper(requireContext(), io.brasazo.premiumparking.R.style.MaterialAlertDialogStyle)
        )
            .setPositiveButton(io.brasazo.premiumparking.R.string.feedback_send) { _, _ ->
                binding.occupancyInput.text.toString().toIntOrNull()?.let {
                    // Reached only when toIntOrNull succeeds: "42" delivers 42, while "4.5" or
                    // "abc" gives null and the callback is skipped.
                    onEnterOccupancy?.invoke(it)
                }
                // Runs whether or not a number was delivered, because pressing the button closes
                // the dialog in either case.
                KeyboardUtils.hideKeyboard(binding.occupancyInput)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                KeyboardUtils.hideKeyboard(binding.occupancyInput)
            }
            .setView(binding.root)
            .create()
    }

    override fun onResume() {
        super.onResume()
        binding.occupancyInput.run {
            // Posting delays the focus request and the keyboard request until the field is
            // attached to the dialog window.
            post {
                requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    companion object {
        /**
         * Shows the dialog at once, tagged with the class name, and returns the already-shown
         * fragment.
         */
        fun newInstance(fragmentManager: FragmentManager, onEnterOccupancy: (Int?) -> Unit): EnterOccupancyDialog {
            val fragment = EnterOccupancyDialog()
            fragment.onEnterOccupancy = onEnterOccupancy
            fragment.show(fragmentManager, EnterOccupancyDialog::class.java.name)

            return fragment
        }
    }
}
