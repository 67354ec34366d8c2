/*
 * Builds the progress dialog from a string resource id in its arguments. DialogHelper creates it
 * through newInstance, keeps one per screen, and dismisses it on hide.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.brasazo.premiumparking.databinding.DialogProgressBinding

/** A spinner with a caption that the user cannot dismiss; shown and hidden through [DialogHelper]. */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back button and taps outside cannot close the dialog, so it stays up until code
        // dismisses it.
        isCancelable = false
        val binding = DialogProgressBinding.inflate(layoutInflater)
        binding.textView.setText(requireArguments().getInt(KEY_TEXT))
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }

    internal companion object {
        private const val KEY_TEXT = "text"

        fun newInstance(textRes: Int) = ProgressDialogFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TEXT, textRes) }
        }
    }
}
