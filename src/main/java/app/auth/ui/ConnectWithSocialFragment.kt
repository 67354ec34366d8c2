/*
 * Lets the user link a social sign-in profile to an existing account by entering that account's
 * password. The SocialProfile placed in the arguments by newInstance is handed to the presenter.
 * The presenter then drives the screen through the LoginView callbacks below, which toggle the
 * connect and forgot buttons, their progress bars, texts and the profile photo. A password is
 * submitted by a button click or the keyboard's Done action. A reset is requested either from the
 * forgot button or from the confirm dialog's negative button, whose click comes back over the
 * Events bus subscribed in onStart.
 */
package app.auth.ui

import analytics.KeyboardUtils
import app.mvp.provideMoxyPresenter
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.ColorRes
import app.base.BaseFragment
import app.dialogs.DialogHelper
import app.events.ClickNegativeEvent
import app.extensions.attachErrorClearer
import app.extensions.disableView
import app.extensions.enableView
import app.extensions.fadeIn
import app.extensions.fadeOut
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.validateNotBlank
import app.parking.view.LoginView
import app.util.fromHtml
import app.work.WorkScheduler
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.SocialProfile
import io.brasazo.premiumparking.databinding.FragmentConnectWithSocialBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.ConnectWithSocialPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale

class ConnectWithSocialFragment :
    BaseFragment(R.layout.fragment_connect_with_social), LoginView {

    /**
     * Built lazily from the SocialProfile argument. It throws NullPointerException if the
     * arguments or that key are missing, so the fragment must be created through newInstance.
     */
    private val presenter by provideMoxyPresenter<SocialProfile, ConnectWithSocialPresenter> {
        arguments?.getParcelable<SocialProfile>(SOCIAL_PROFILE)
            ?: throw NullPointerException("Social Profile should be provided")
    }

    private val binding: FragmentConnectWithSocialBinding by viewBinding(CreateMethod.BIND)

    /**
     * Runs from onViewCreated, so the binding is already attached.
     */
    private fun setUpListeners() {
        binding.btnConnect.setOnClickListener { submitLogin() }
        binding.btnForgot.setOnClickListener { presenter.requestPasswordReset() }
        // The connect button starts enabled, and the presenter later toggles it through
        // clearSuggestions and hideRetryLink.
        binding.btnConnect.enableView()
        binding.etPassword.attachErrorClearer(binding.tiPassword)
        // The returned Boolean tells the editor whether the action was consumed. Any action other
        // than Done returns false so that default handling still runs.
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> submitLogin()
                else -> false
            }
        }
    }

    /**
     * The keyboard is hidden in both cases. A blank password shows the field error and returns
     * false, while a non-blank one is passed to the presenter and returns true.
     */
    private fun submitLogin(): Boolean {
        KeyboardUtils.hideKeyboard(binding.btnConnect)
        return if (binding.etPassword.validateNotBlank { showPasswordError() }) {
            presenter.connect(binding.etPassword.text.toString())
            true
        } else {
            false
        }
    }

    // "Resend" pressed in the email-sent dialog
    private fun handleEvent(event: ClickNegativeEvent) {
        // Negative clicks that carry any other request code are ignored.
        if (event.requestCode == REQUEST_CODE_RESEND_PASSWORD) {
            presenter.requestPasswordReset()
        }
    }


    /**
     * Does not leave the screen; it only schedules the FCM token update work, and does nothing
     * while the fragment is detached.
     */
    override fun navigateBack() {
        context?.let { WorkScheduler.enqueueUpdateFcmToken(it) }
    }

    override fun refresh() {
        // Ends the host activity with RESULT_OK, or does nothing if the fragment is detached.
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    override fun closeScreen() {
        // The dialog is tagged with REQUEST_CODE_RESEND_PASSWORD, so its resend button returns as
        // a ClickNegativeEvent to handleEvent. No dialog is shown if fragmentManager is null.
        fragmentManager?.let {
            DialogHelper.showConfirmDialog(
                activity,
                it,
                REQUEST_CODE_RESEND_PASSWORD,
                getString(R.string.email_send_title),
                getString(R.string.email_send_message),
                getString(io.brasazo.premiumparking.R.string.done),
                getString(R.string.resend)
            )
        }
    }

    override fun showSuggestions() {
        // Clears the connect label, leaving room for progressBarConnect, which hideSuggestions
        // fades in and showRetryLink fades out.
        binding.btnConnect.setText(R.string.empty)
    }

    override fun showSuggestion(url: String) {
        Glide.with(this).load(url).into(binding.ivPhoto)
    }

    override fun clearSuggestions() {
        binding.btnConnect.enableView()
    }

    override fun showSpinner() {
        // Paired with hidePlaceholder: this fades the forgot progress bar out, and that restores
        // the forgot label. showPlaceholder and hideSpinner do the reverse.
        binding.progressBarForgot.fadeOut()
    }

    override fun hideSpinner() {
        binding.btnForgot.setText(R.string.empty)
    }

    override fun showPlaceholder() {
        binding.progressBarForgot.fadeIn()
    }

    override fun hidePlaceholder() {
        binding.btnForgot.setText(R.string.forgot_password)
    }

    override fun showSelectedItem() {
        // showSelectedItem and hideSubtitle disable and re-enable the forgot button.
        binding.btnForgot.isEnabled = false
    }

    override fun hideSuggestions() {
        binding.progressBarConnect.fadeIn()
    }

    private fun showPasswordError() {
        binding.tiPassword.error = getString(R.string.validate_password)
    }

    override fun onStart() {
        super.onStart()
        // The disposable is stored in a CompositeDisposable keyed by this fragment; getOrPut
        // reuses the same container on repeated starts.
        val disposable = Events.bus
            .ofType(ClickNegativeEvent::class.java)
            .subscribe { handleEvent(it) }
        Events.subscriptions().getOrPut(this) { CompositeDisposable() }.add(disposable)
        Events.register(this)
        // The status bar is half-transparent black while the fragment is started and is reset to
        // transparent in onStop.
        setStatusBarColor(R.color.pp_black_50)
    }

    override fun onStop() {
        super.onStop()
        setStatusBarColor(R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListeners()
    }

    override fun showNetworkError() {
        binding.root.showErrorSnackbarRes(R.string.you_are_offline_try_again)
    }

    override fun showParsedError(parsedError: String) {
        binding.root.showErrorSnackbar(parsedError)
    }

    override fun showUnhandledError() {
        binding.root.showErrorSnackbarRes(R.string.something_wrong)
    }

    /**
     * The provider is capitalized with the default locale, so "google" becomes "Google", and the
     * formatted string is parsed as HTML.
     */
    override fun setDescriptionText(provider: String) {
        binding.tvDescription.text = getString(
            R.string.connect_with_social_description,
            provider.capitalize(Locale.getDefault())
        ).fromHtml()
    }

    override fun showTitle(login: String) {
        binding.tvDescriptionEmail.text = getString(
            R.string.connect_with_social_email, login
        )

        binding.etPassword.requestFocus()
        // Focus moves to the password field and the keyboard opens after a delay, ready for input.
        KeyboardUtils.showKeyboardWithDelay(binding.etPassword)
    }

    override fun showSubtitle(social: String) {
        binding.btnConnect.text = getString(
            R.string.connect_with_social,
            social.capitalize(Locale.getDefault())
        )
    }

    override fun hideSubtitle() {
        binding.btnForgot.isEnabled = true
    }

    override fun showRetryLink() {
        binding.progressBarConnect.fadeOut()
    }

    override fun hideRetryLink() {
        binding.btnConnect.disableView()
    }

    /**
     * Does nothing if the fragment is detached or the activity has no window.
     */
    private fun setStatusBarColor(@ColorRes colorRes: Int) {
        activity?.apply {
            window?.apply {
                statusBarColor = context.getColor(colorRes)
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_RESEND_PASSWORD = 645
        private const val SOCIAL_PROFILE = "social_profile"

        /**
         * The only shown way to supply the profile that the presenter requires.
         */
        fun newInstance(socialProfile: SocialProfile) = ConnectWithSocialFragment().apply {
            // Supply input as an argument.
            arguments = Bundle().apply {
                putParcelable(SOCIAL_PROFILE, socialProfile)
            }
        }
    }
}
