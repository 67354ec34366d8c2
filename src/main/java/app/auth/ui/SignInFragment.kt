/*
 * Password step of sign-in: it shows the login passed in the arguments, checks the password and
 * hands it to a Moxy presenter, which drives the screen back through the SignInView callbacks. The
 * email reaches the presenter only through the arguments written by newInstance and read when the
 * presenter is provided. The sign-in button and the keyboard Done action both go through
 * trySignIn, while the forgot button and the dialog's negative click call presenter.requestSignIn.
 * The presenter answers by toggling buttons, progress bars and texts, showing snackbars or the
 * resend dialog, or finishing the activity with RESULT_OK. Dialog clicks arrive on the shared
 * Events bus, subscribed in onStart and matched by request code.
 */
package app.auth.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import analytics.KeyboardUtils
import app.base.BaseFragment
import app.dialogs.DialogHelper
import app.events.ClickNegativeEvent
import app.extensions.attachErrorClearer
import app.extensions.disableView
import app.extensions.enableView
import app.extensions.fadeIn
import app.extensions.fadeOut
import app.extensions.toSafeString
import app.extensions.validateNotBlank
import app.mvp.provideMoxyPresenter
import app.parking.view.SignInView
import app.work.WorkScheduler
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.FragmentSignInBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.SignInPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Shared by newInstance, which writes it, and the presenter factory, which reads it, so both must
 * use this same key.
 */
private const val KEY_EMAIL = "email"

// Request code of the dialog shown after the email has been sent
private const val WHICH_DIALOG_RESEND_TAG = 645

class SignInFragment :
    BaseFragment(R.layout.fragment_sign_in),
    SignInView {

    /**
     * The lambda supplies the presenter's String parameter; a fragment built without an email has
     * no KEY_EMAIL entry, so getString gives null and toSafeString decides the value passed on.
     */
    private val presenter: SignInPresenter by provideMoxyPresenter<String, SignInPresenter> {
        arguments?.getString(KEY_EMAIL).toSafeString()
    }

    private val binding: FragmentSignInBinding by viewBinding(CreateMethod.BIND)

    companion object {
        fun newInstance(email: String?) =
            SignInFragment().apply {
                arguments = Bundle().apply {
                    // A null email leaves the Bundle empty instead of storing a null, so the
                    // factory above sees a missing key.
                    email?.let { putString(KEY_EMAIL, it) }
                }
            }
    }

    /**
     * Called from onViewCreated because the binding can only be used once the fragment's view
     * exists.
     */
    private fun setupListeners() {
        with(binding) {
            signInButton.setOnClickListener { trySignIn() }
            forgotButton.setOnClickListener { presenter.requestSignIn() }

            signInButton.enableView()
            passwordInput.attachErrorClearer(passwordLayout)
            // The Boolean from trySignIn tells the editor whether Done was consumed; any other
            // action returns false and the IME's default handling continues.
            passwordInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    trySignIn()
                } else {
                    false
                }
            }
        }
    }

    /**
     * Only negatives carrying WHICH_DIALOG_RESEND_TAG (645), the code closeDialog gives its
     * dialog, start a new request; other ClickNegativeEvents on the bus are ignored.
     */
    private fun onDialogNegativeClick(event: ClickNegativeEvent) {
        if (event.requestCode == WHICH_DIALOG_RESEND_TAG) {
            presenter.requestSignIn()
        }
    }

    private fun trySignIn(): Boolean {
        // The keyboard is hidden before validation, so it closes even when the password is
        // rejected.
        KeyboardUtils.hideKeyboard(binding.signInButton)
        // One Boolean is both the return value and the gate for presenter.signIn, which receives
        // the password text as typed, without trimming.
        return binding.passwordInput.validateNotBlank { showPasswordError() }.also { isValid ->
            if (isValid) presenter.signIn(binding.passwordInput.text.toString())
        }
    }

    private fun showPasswordError() {
        binding.passwordLayout.error = getString(R.string.validate_password)
    }

    override fun showDetails() {
        binding.signInButton.setText(R.string.sign_in)
    }

    override fun hideDetails() {
        binding.signInProgressBar.fadeIn()
    }

    override fun showStatus() {
        binding.signInButton.enableView()
    }

    override fun hideStatus() {
        binding.forgotProgressBar.fadeOut()
    }

    override fun showWarning() {
        binding.signInButton.disableView()
    }

    override fun hideWarning() {
        binding.forgotButton.setText(R.string.empty)
    }

    override fun showHint() {
        binding.forgotProgressBar.fadeIn()
    }

    override fun hideHint() {
        binding.forgotButton.setText(R.string.forgot_password)
    }

    override fun navigateBack() {
        // Only schedules the FCM token work, and only while the fragment is attached and context
        // is non-null.
        context?.let { context ->
            WorkScheduler.enqueueUpdateFcmToken(context)
        }
    }

    override fun showEmptyState() {
        binding.forgotButton.isEnabled = false
    }

    override fun reload() {
        // Nothing happens when detached; otherwise the activity's caller receives RESULT_OK before
        // it finishes.
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showMessage(login: String) {
        // The login is formatted into the label, then focus and a delayed keyboard go to the
        // password field so typing can start at once.
        binding.emailLabel.text = getString(R.string.as_email_or_phone, login)
        binding.passwordInput.requestFocus()
        KeyboardUtils.showKeyboardWithDelay(binding.passwordInput)
    }

    override fun closeDialog() {
        // Its negative click comes back through the bus to onDialogNegativeClick, matched by
        // request code 645.
        DialogHelper.showConfirmDialog(
            activity,
            childFragmentManager,
            WHICH_DIALOG_RESEND_TAG,
            getString(R.string.email_send_title),
            getString(R.string.email_send_message),
            getString(R.string.done),
            getString(R.string.resend)
        )
    }

    override fun hideEmptyState() {
        binding.signInButton.setText(R.string.empty)
    }

    /**
     * Subscriptions are grouped per fragment in Events.subscriptions(). getOrPut reuses an existing
     * CompositeDisposable, so a repeated onStart adds to the same container.
     */
    override fun onStart() {
        super.onStart()
        val disposable = Events.bus.ofType(ClickNegativeEvent::class.java)
            .subscribe { onDialogNegativeClick(it) }
        Events.subscriptions().getOrPut(this) { CompositeDisposable() }.add(disposable)
        Events.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    override fun showNetworkError() {
        // All three error snackbars are anchored to binding.container and use LENGTH_SHORT.
        Snackbar.make(binding.container, R.string.you_are_offline_try_again, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun showParsedError(parsedError: String) {
        Snackbar.make(binding.container, parsedError, Snackbar.LENGTH_SHORT).show()
    }

    override fun showUnhandledError() {
        Snackbar.make(binding.container, R.string.something_wrong, Snackbar.LENGTH_SHORT).show()
    }

    override fun showRetry() {
        binding.signInProgressBar.fadeOut()
    }

    override fun hideRetry() {
        binding.forgotButton.isEnabled = true
    }
}
