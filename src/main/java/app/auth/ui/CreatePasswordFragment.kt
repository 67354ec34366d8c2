/*
 * Lets the user set a new password for a login using a reset token. newInstance stores the login
 * and token as arguments, and the presenter receives them as CreatePasswordParams. The submit
 * button stays disabled until PasswordTextWatcher sees at least six characters. A click or the
 * keyboard's Done action then checks the text is non-blank and hands it to the presenter. The
 * presenter answers through the ExitResultView callbacks, which swap the button label for a
 * progress bar, show errors in snackbars, schedule the FCM token update or finish the activity
 * with RESULT_OK.
 */
package app.auth.ui

import analytics.KeyboardUtils
import app.mvp.provideMoxyPresenter
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import app.base.BaseFragment
import app.extensions.disableView
import app.extensions.enableView
import app.extensions.fadeIn
import app.extensions.fadeOut
import app.extensions.validateNotBlank
import app.params.CreatePasswordParams
import app.parking.view.ExitResultView
import app.work.WorkScheduler
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.FragmentCreatePasswordBinding
import io.brasazo.premiumparking.mvp.presenters.CreatePasswordPresenter

class CreatePasswordFragment : BaseFragment(R.layout.fragment_create_password), ExitResultView {

    /**
     * Missing arguments become empty strings instead of failing.
     */
    private val presenter by provideMoxyPresenter<CreatePasswordParams, CreatePasswordPresenter> {
        val login = arguments?.getString(LOGIN).orEmpty()
        val token = arguments?.getString(RESET_TOKEN).orEmpty()
        CreatePasswordParams(login, token)
    }

    private val binding: FragmentCreatePasswordBinding by viewBinding(CreateMethod.BIND)

    private fun setUpListeners() {
        binding.btnCreateAccount.setOnClickListener { submitPassword() }
        binding.etPassword.addTextChangedListener(
            PasswordTextWatcher(binding.tiPassword, binding)
        )
        // Disabled at start, so a password shorter than six characters cannot be submitted by
        // click; the watcher enables it.
        binding.btnCreateAccount.disableView()
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> submitPassword()
                else -> false
            }
        }
    }

    /**
     * Returns true only when the password is non-blank and has been passed to
     * presenter.setPassword. Otherwise it sets the field error and returns false.
     */
    private fun submitPassword(): Boolean {
        KeyboardUtils.hideKeyboard(binding.btnCreateAccount)
        return if (binding.etPassword.validateNotBlank {
                binding.tiPassword.error = getString(R.string.validate_password)
            }) {
            presenter.setPassword(binding.etPassword.text.toString())
            true
        } else {
            false
        }
    }

    override fun exitWithResult() {
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    /**
     * Only schedules the FCM token update; it does not close the screen.
     */
    override fun exitScreen() {
        context?.let { WorkScheduler.enqueueUpdateFcmToken(it) }
    }

    override fun showMessage(login: String) {
        binding.tvCreatePassword.text = getString(R.string.sign_up_create_password_for_account, login)
    }

    override fun showSubmitButton() {
        // showSubmitButton clears the label and hideSubmitButton fades in the progress bar.
        // showErrorMessage and hideBackButton undo both.
        binding.btnCreateAccount.setText(R.string.empty)
    }

    override fun hideSubmitButton() {
        binding.progressBarCreateAccount.fadeIn()
    }

    override fun showCloseButton() {
        // showCloseButton and hideCancelButton enable and disable the submit button.
        binding.btnCreateAccount.enableView()
    }

    override fun hideCancelButton() {
        binding.btnCreateAccount.disableView()
    }

    override fun showErrorMessage() {
        binding.btnCreateAccount.setText(R.string.create_account)
    }

    override fun hideBackButton() {
        binding.progressBarCreateAccount.fadeOut()
    }

    override fun closeDialog() {
        // Reopens the keyboard on the password field.
        KeyboardUtils.showKeyboard(binding.etPassword)
        binding.etPassword.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListeners()
    }

    override fun showNetworkError() {
        // All three error snackbars are anchored to fragSign and shown briefly.
        Snackbar.make(binding.fragSign, R.string.you_are_offline_try_again, Snackbar.LENGTH_SHORT).show()
    }

    override fun showParsedError(parsedError: String) {
        Snackbar.make(binding.fragSign, parsedError, Snackbar.LENGTH_SHORT).show()
    }

    override fun showUnhandledError() {
        Snackbar.make(binding.fragSign, R.string.something_wrong, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Clears the field error and gates the submit button on each edit.
     */
    private class PasswordTextWatcher(
        private val layout: TextInputLayout,
        private val binding: FragmentCreatePasswordBinding
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val qtyChars = s.toString()
            layout.error = null
            layout.isErrorEnabled = false
            // For example, "abc12" (5 characters) keeps the button disabled, while "abc123" (6)
            // enables it.
            binding.btnCreateAccount.isEnabled = qtyChars.length >= 6
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    companion object {
        private const val LOGIN = "login"
        private const val RESET_TOKEN = "reset_token"

        /**
         * Login and token are stored under LOGIN and RESET_TOKEN, which the presenter factory
         * reads back.
         */
        fun newInstance(login: String, token: String) = CreatePasswordFragment().apply {
            // Supply input as an argument.
            arguments = Bundle().apply {
                putString(LOGIN, login)
                putString(RESET_TOKEN, token)
            }
        }
    }
}
