/*
 * Asks for a name and password in an AlertDialog and passes both strings to a caller-supplied
 * callback on Confirm or on the keyboard's Done action, or runs a caller-supplied callback on
 * Cancel. An optional host string comes in through arguments and appears in the message view only
 * when it is non-empty. The companion's show sets the callbacks, stores the host, shows the dialog
 * under its class-name tag and returns the instance.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.extensions.showView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import analytics.KeyboardUtils
import io.brasazo.premiumparking.databinding.DialogSignInBinding

class SignInDialog : DialogFragment() {
    private val binding: DialogSignInBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * No-op defaults keep submit and runNegativeAction callable when no callback has been
     * assigned.
     */
    private var onPositiveAction: (String, String) -> Unit = { _, _ -> }
    private var onNegativeAction: () -> Unit = {}

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.getString(ARG_HOST)?.takeIf { it.isNotEmpty() }
            ?.let { host ->
                binding.tvMessage.text = host
                binding.tvMessage.showView()
            }

        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            // Only the Done action is consumed and submits; any other IME action returns false and
            // falls through to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
                handled = true
            }
            return@setOnEditorActionListener handled
        }

        return AlertDialog.Builder(requireContext())
            .setPositiveButton(io.brasazo.premiumparking.R.string.confirm) { _, _ ->
                submit()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                runNegativeAction()
            }
            .setView(binding.root)
            .create()
    }

    private fun runNegativeAction() {
        dismiss()
        onNegativeAction()
    }

    private fun submit() {
        // The callback gets the raw text, which may be empty, because no validation happens here.
        onPositiveAction(binding.etName.text.toString(), binding.etPassword.text.toString())
        KeyboardUtils.hideKeyboard(binding.etName)
        dismiss()
    }

    companion object DialogFactory {

        fun show(
            fragmentManager: FragmentManager,
            host: String?,
            negativeAction: () -> Unit,
            positiveAction: (name: String, password: String) -> Unit
        ): SignInDialog {
            return SignInDialog().apply {
                onPositiveAction = positiveAction
                onNegativeAction = negativeAction
                val arguments = Bundle()
                // A null host is stored as it is, and onCreateDialog then leaves the message view
                // untouched.
                arguments.putString(ARG_HOST, host)
                this.arguments = arguments
                show(fragmentManager, SignInDialog::class.java.name)
            }
        }

        private const val ARG_HOST = "arg_host"
    }
}
