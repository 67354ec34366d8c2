/*
 * Runs the sign-up screen: once the view exists it attaches input listeners, checks the email and
 * password locally, and passes valid input to the presenter. The presenter answers through the
 * view callbacks, which change the button's label and enabled state, fade the progress bar, fill
 * labels and the login field, schedule an FCM token update or finish the activity. The sign-up
 * button starts disabled. The password watcher turns it on or off on each edit, and the presenter
 * callbacks can also enable or disable it. A button click and the keyboard Done action both submit
 * through trySubmit. Presenter errors appear as short snackbars on the root view.
 */
package app.auth.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import analytics.KeyboardUtils
import app.base.BaseFragment
import app.extensions.attachErrorClearer
import app.extensions.disableView
import app.extensions.enableView
import app.extensions.fadeIn
import app.extensions.fadeOut
import app.extensions.showSnackbar
import app.extensions.showSnackbarRes
import app.extensions.toSafeString
import app.extensions.validateRequiredEmail
import app.extensions.validateNotBlank
import app.mvp.PresenterDelegate
import app.parking.view.SignUpView
import app.work.WorkScheduler
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.FragmentSignUpBinding
import io.brasazo.premiumparking.mvp.presenters.SignUpPresenter
import org.kodein.di.instance

class SignUpFragment : BaseFragment(R.layout.fragment_sign_up), SignUpView {

    /**
     * The presenter comes from the MVP delegate, which uses the presenter class name as its key
     * and gets the instance from the DI container.
     */
    private val presenter: SignUpPresenter by PresenterDelegate(
        mvpDelegate,
        SignUpPresenter::class.java.name,
        instance<SignUpPresenter>()
    )
    /**
     * BIND attaches to the view the fragment has already inflated, so this may only be read while
     * that view exists.
     */
    private val binding: FragmentSignUpBinding by viewBinding(CreateMethod.BIND)

    /**
     * This reads the binding, so it must run after the view is created, which is why onViewCreated
     * calls it.
     */
    private fun bindListeners() {
        binding.run {
            signUpButton.setOnClickListener { onSignUpClick(it) }
            signUpButton.disableView()
            loginInput.attachErrorClearer(loginLayout)
            // The email is checked only when focus leaves the field; entering it does nothing.
            loginInput.setOnFocusChangeListener { view, focused ->
                onLoginFocusChanged(this, view, focused)
            }
            passwordInput
                .addTextChangedListener(
                    PasswordTextWatcher(
                        passwordLayout,
                        this
                    )
                )
            passwordInput.setOnEditorActionListener { view, action, event -> onEditorAction(view, action, event) }
            alreadyHaveAccountLabel.setOnClickListener { onBackClick(it) }
        }
    }

    private fun onSignUpClick(view: View) {
        trySubmit()
    }

    /**
     * If focus leaves with an invalid email, the layout error is set and the presenter is not
     * called; a valid email is sent untrimmed through toSafeString.
     */
    private fun onLoginFocusChanged(binding: FragmentSignUpBinding, view: View, focused: Boolean) {
        if (!focused) {
            if (binding.loginInput.validateRequiredEmail { showEmailError() }) {
                presenter.showLogin(binding.loginInput.text.toSafeString())
            }
        }
    }

    private fun onEditorAction(view: TextView, action: Int, event: KeyEvent?): Boolean {
        // It returns true only when a submission went ahead; any other action, or a failed check,
        // returns false so the default editor handling still runs.
        return if (action == EditorInfo.IME_ACTION_DONE) trySubmit() else false
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * The password is checked first, and because of the && a blank password shows only the
     * password error and skips the email check. The login is trimmed but the password is sent as
     * typed. The result reports whether signUp was called.
     */
    private fun trySubmit(): Boolean {
        binding.run {
            // The keyboard is hidden even when the checks fail.
            KeyboardUtils.hideKeyboard(signUpButton)
            if (passwordInput.validateNotBlank { showPasswordError() } &&
                loginInput.validateRequiredEmail { showEmailError() }
            ) {
                presenter.signUp(
                    binding.loginInput.text.toString().trim(),
                    binding.passwordInput.text.toString()
                )
                return true
            }
            return false
        }
    }

    private fun showEmailError() {
        binding.loginLayout.error = getString(R.string.email_error)
    }

    private fun showPasswordError() {
        binding.passwordLayout.error = getString(R.string.validate_password)
    }

    companion object {
        fun newInstance(): SignUpFragment {
            return SignUpFragment()
        }
    }

    override fun showSearchResults() {
        binding.signUpButton.setText(R.string.empty)
    }

    override fun hideSearchResults() {
        binding.progressBar.fadeOut()
    }

    override fun showEmptySearch() {
        binding.progressBar.fadeIn()
    }

    override fun closeSearch() {
        // If the fragment is detached, context is null and nothing is scheduled.
        context?.let(WorkScheduler::enqueueUpdateFcmToken)
    }

    /**
     * Reports RESULT_OK to the caller and closes the host activity; it does nothing if the
     * fragment is detached.
     */
    override fun clearSearch() {
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun setSearchQuery(login: String) {
        binding.createPasswordLabel.text = getString(R.string.sign_up_create_password_for_account, login)
    }

    override fun showSearchHint(login: String) {
        binding.loginInput.setText(login)
    }

    override fun hideSearchHint() {
        binding.signUpButton.enableView()
    }

    override fun showSearchLoading() {
        binding.signUpButton.setText(R.string.create_account)
    }

    override fun hideSearchLoading() {
        binding.signUpButton.disableView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    override fun showNetworkError() {
        binding.root.showSnackbarRes(R.string.you_are_offline_try_again, Snackbar.LENGTH_SHORT)
    }

    override fun showParsedError(parsedError: String) {
        binding.root.showSnackbar(parsedError, Snackbar.LENGTH_SHORT)
    }

    override fun showUnhandledError() {
        binding.root.showSnackbarRes(R.string.something_wrong, Snackbar.LENGTH_SHORT)
    }

    /**
     * This is a nested class, not an inner one, so it takes the binding explicitly to reach the
     * button.
     */
    class PasswordTextWatcher(
        private val layout: TextInputLayout,
        private val binding: FragmentSignUpBinding
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Every edit clears the password error, so an old error goes away as soon as the user
         * types again.
         */
        override fun afterTextChanged(s: Editable?) {
            val password = s.toString()
            layout.error = null
            layout.isErrorEnabled = false
            // The button turns on once the password reaches six characters: five keeps it
            // disabled, six enables it. The count includes surrounding spaces, which are sent
            // as typed.
            binding.signUpButton.isEnabled = password.length >= 6
        }
    }
}
