/*
 * Lets the user set a new password with a reset token and reacts to ResetPasswordPresenter through
 * the ConfirmationView methods. The token goes from newInstance into the arguments Bundle and is
 * read back when the presenter is created. The layout is inflated in onCreateView, the binding
 * delegate attaches to it, and then initViews wires the submit button, a length watcher and the
 * Done key. A password reaches the presenter only after a not-blank check. Presenter responses
 * then toggle the button, its label, the progress bar and error Snackbars.
 */
package app.auth.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import app.extensions.disableView
import app.extensions.enableView
import app.extensions.fadeIn
import app.extensions.fadeOut
import app.extensions.toSafeString
import app.extensions.validateNotBlank
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.FragmentResetPasswordBinding
import io.brasazo.premiumparking.mvp.presenters.ResetPasswordPresenter
import app.ui2.EnabledProvider
import analytics.KeyboardUtils
import app.parking.view.ConfirmationView
import app.work.WorkScheduler
import app.mvp.provideMoxyPresenter

class ResetPasswordFragment : BaseFragment(), ConfirmationView, EnabledProvider {

    companion object {

        /**
         * Stores the token under argResetToken, the key the presenter factory reads.
         */
        fun newInstance(token: String): ResetPasswordFragment {
            val resetPasswordFragment = ResetPasswordFragment()
            val bundle = Bundle()
            bundle.putString("argResetToken", token)
            resetPasswordFragment.arguments = bundle
            return resetPasswordFragment
        }
    }

    // The presenter receives the reset token from the fragment arguments
    private val presenter: ResetPasswordPresenter by provideMoxyPresenter {
        // The nullable result of getString goes through toSafeString before it reaches the
        // presenter.
        arguments?.getString("argResetToken").toSafeString()
    }
    private val binding by viewBinding(FragmentResetPasswordBinding::class.java, CreateMethod.BIND)

    /**
     * Inflates the layout here instead of passing its id to BaseFragment; the binding with
     * CreateMethod.BIND then attaches to this returned view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_reset_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * resetButton starts disabled, and PasswordLengthWatcher turns it on at six characters.
     */
    private fun initViews() = with(binding) {
        resetButton.setOnClickListener(::onSubmitClick)
        newPassword.addTextChangedListener(PasswordLengthWatcher(newPasswordLayout, this))
        resetButton.disableView()
        newPassword.setOnEditorActionListener(::onEditorAction)
    }

    private fun onSubmitClick(view: View) {
        submitPassword()
    }

    /**
     * Done submits, and the returned Boolean tells the keyboard whether the action was consumed.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?) = when (actionId) {
        EditorInfo.IME_ACTION_DONE -> submitPassword()
        else -> false
    }

    /**
     * Returns true only when validateNotBlank passes and the password is sent. Otherwise nothing
     * reaches the presenter and false is returned, so the Done action is not consumed.
     * setPasswordError is handed to validateNotBlank as its lambda.
     */
    private fun submitPassword(): Boolean {
        KeyboardUtils.hideKeyboard(binding.resetButton)

        if (binding.newPassword.validateNotBlank() { setPasswordError() }) {
            presenter.resetPassword(binding.newPassword.text.toString())

            return true
        }

        return false
    }

    override fun enableChangePasswordButton() {
        binding.resetButton.enableView()
    }

    /**
     * Reached through EnabledProvider; it asks the presenter to open sign-in and always returns
     * true.
     */
    override fun isEnabled(): Boolean {
        presenter.openSignIn()

        return true
    }

    override fun disableChangePasswordButton() {
        binding.resetButton.disableView()
    }

    /**
     * Enqueues an FCM token update and does nothing while there is no context.
     */
    override fun openFinishScreen() {
        context?.run { WorkScheduler.enqueueUpdateFcmToken(this) }
    }

    override fun fadeOutProgress() {
        binding.progressBar.fadeOut()
    }

    override fun exitWithResult() {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun clearButtonLabel() {
        binding.resetButton.setText(R.string.empty)
    }

    override fun fadeInProgress() {
        binding.progressBar.fadeIn()
    }

    override fun restoreButtonLabel() {
        binding.resetButton.setText(R.string.change_password)
    }

    /**
     * Sets the validate_password message on the layout, and the watcher clears it on the next
     * edit.
     */
    private fun setPasswordError() {
        binding.newPasswordLayout.error = getString(R.string.validate_password)
    }

    /**
     * All three error methods show a short Snackbar anchored on binding.container.
     */
    override fun showNetworkError() {
        Snackbar.make(
            binding.container,
            R.string.you_are_offline_try_again,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun showParsedError(parsedError: String) {
        Snackbar.make(binding.container, parsedError, Snackbar.LENGTH_SHORT).show()
    }

    override fun showUnhandledError() {
        Snackbar.make(binding.container, R.string.something_wrong, Snackbar.LENGTH_SHORT).show()
    }

    class PasswordLengthWatcher(
        private val layout: TextInputLayout,
        private val binding: FragmentResetPasswordBinding
    ) :
        TextWatcher {
        // Clears the error and allows submitting once the password has at least six characters
        override fun afterTextChanged(s: Editable?) {
            val textString = s.toString()

            // Any edit clears a shown error, such as the one set by setPasswordError.
            layout.error = null
            layout.isErrorEnabled = false

            // Six or more characters enable the button: 'abcde' keeps it disabled, while 'abcdef'
            // enables it. Nothing else about the text is checked here.
            binding.resetButton.isEnabled = textString.length >= 6
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
