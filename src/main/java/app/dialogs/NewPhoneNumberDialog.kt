/*
 * Asks for a new phone number in an alert dialog and hands a validated number to the parent
 * fragment. onCreate requires the parent fragment to implement PhoneNumberCallback, and
 * onCreateDialog builds the view with an error clearer on the input. onStart then replaces the
 * positive button's click handling, so an invalid number keeps the dialog open with an error while
 * a valid one goes to the callback before the dialog is dismissed.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.extensions.attachErrorClearer
import app.extensions.validateRequiredPhone
import analytics.KeyboardUtils
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.DialogNewPhoneNumberBinding

class NewPhoneNumberDialog : DialogFragment() {

    interface PhoneNumberCallback {
        fun onPhoneNumberChanged(phone: String)
    }

    companion object Launcher {
        fun show(fragmentManager: FragmentManager) {
            // The class name doubles as the tag, so a second call while one is attached is
            // ignored.
            if (fragmentManager.findFragmentByTag(NewPhoneNumberDialog::class.java.name) != null) {
                return
            }
            NewPhoneNumberDialog().show(fragmentManager, NewPhoneNumberDialog::class.java.name)
        }
    }

    private val binding: DialogNewPhoneNumberBinding by viewBinding(CreateMethod.INFLATE)

    private var callback: PhoneNumberCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws unless the dialog was shown from a fragment that implements PhoneNumberCallback;
        // shown with an activity's fragment manager, parentFragment is null and creation fails.
        callback = parentFragment as? PhoneNumberCallback ?: throw ClassCastException("Calling Fragment must implement OnNewPhoneNumberCallback")
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val phoneEditText = binding.etNewPhone
        val phoneLayout = binding.tiNewPhone
        phoneEditText.attachErrorClearer(phoneLayout)

        // The empty positive handler only makes the button appear; its real listener is set in
        // onStart, because AlertDialog's default button handling would close the dialog even on
        // invalid input.
        return AlertDialog.Builder(requireContext())
                .setPositiveButton(io.brasazo.premiumparking.R.string.change) { _, _ -> }
                .setNegativeButton(R.string.cancel_confirm_negative) { _, _ ->
                    dismiss()
                }
                .setView(binding.root)
                .create()
    }

    override fun onDestroyView() {
        // After this, a late click reaches no callback because notifyPhoneChanged uses a safe
        // call.
        callback = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Readjusts the activity window for the keyboard after the dialog closes, whichever button
        // or action closed it.
        KeyboardUtils.adjustWindowForKeyboard(activity)
    }

    override fun onStart() {
        super.onStart()
        (dialog as? AlertDialog)?.apply {
            // Set here and not in onCreateDialog because the dialog's buttons exist only once it
            // has been shown.
            getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                // Only a true result from validateRequiredPhone sends the field's raw text to the
                // callback and closes the dialog; otherwise the dialog stays open for the error to
                // be seen.
                if (binding.etNewPhone.validateRequiredPhone {
                            showInvalidPhoneError()
                        }) {
                    notifyPhoneChanged(binding.etNewPhone.text.toString())
                    dismiss()
                }
            }
        }
    }

    private fun showInvalidPhoneError() {
        binding.tiNewPhone.error = getString(R.string.validate_phone)
    }

    private fun notifyPhoneChanged(phone: String) {
        callback?.onPhoneNumberChanged(phone)
    }

}
