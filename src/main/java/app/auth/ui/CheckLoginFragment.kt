/*
 * Takes an email or phone entry, validates it and passes the trimmed text to the presenter's
 * checkLogin. Facebook and Google sign-in results reach loginWithSocial as a token plus a network.
 * The presenter answers through the SocialProfileView callbacks below. They toggle the sign-in
 * button and the progress bar, open the existing-account sheet, show snackbars or a dialog, or
 * finish the host activity. Both social flows deliver their outcome through onActivityResult, so
 * those results must pass through this fragment. The Facebook callback manager only exists after
 * onViewCreated.
 */
package app.auth.ui

import analytics.KeyboardUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.setFragmentResultListener
import app.base.BaseFragment
import app.dialogs.DialogHelper
import app.extensions.attachErrorClearer
import app.extensions.disableView
import app.extensions.enableView
import app.extensions.makeInvisible
import app.extensions.showSnackbarRes
import app.extensions.showSnackbar
import app.extensions.showView
import app.extensions.toSafeString
import app.extensions.validateRequiredEmailOrPhone
import app.mvp.PresenterDelegate
import app.parking.view.SocialProfileView
import app.work.WorkScheduler
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.SocialProfile
import io.brasazo.premiumparking.api.models.enums.SocialNetwork
import io.brasazo.premiumparking.databinding.FragmentCheckLoginBinding
import io.brasazo.premiumparking.mvp.presenters.CheckLoginPresenter
import timber.log.Timber as Logger
import com.facebook.login.LoginResult as FacebookLoginResult
import org.kodein.di.instance

class CheckLoginFragment :
    BaseFragment(R.layout.fragment_check_login),
    SocialProfileView {

    companion object Factory {

        fun newInstance(): CheckLoginFragment = CheckLoginFragment()
    }

    /**
     * Resolved from the DI container and held by mvpDelegate, keyed by the presenter's class name.
     */
    private val presenter: CheckLoginPresenter by PresenterDelegate(
        mvpDelegate,
        CheckLoginPresenter::class.java.name,
        instance<CheckLoginPresenter>()
    )

    private val binding: FragmentCheckLoginBinding by viewBinding(CreateMethod.BIND)

    /**
     * Stays null until setupFacebookLogin runs, and onActivityResult skips the Facebook hand-off
     * while it is null.
     */
    private var facebookCallbackManager: CallbackManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupFacebookLogin()

        // Registered with the view, so the result of a sheet re-created with this screen is caught
        // too. Only "reset_password" is acted on, and it submits the social profile's email.
        setFragmentResultListener("bottom_sheet_action") { _, bundle ->
            val result = bundle.getString("action")
            when (result) {
                "reset_password" -> presenter.submitLogin(bundle.getString("email")!!)
            }
        }
    }

    private fun setupFacebookLogin() {
        facebookCallbackManager = CallbackManager.Factory.create()
        // Registers on the LoginManager singleton. Success forwards only the access token string,
        // errors are just logged, and a cancel does nothing.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, object : FacebookCallback<FacebookLoginResult> {
            override fun onSuccess(loginResult: FacebookLoginResult) {
                presenter.loginWithSocial(loginResult.accessToken.token, SocialNetwork.FACEBOOK)
            }

            override fun onError(e: FacebookException) {
                Logger.e(e.message)
            }

            override fun onCancel() { }
        })
    }

    private fun setupViews() {
        binding.btnSignInPremium.setOnClickListener {
            attemptLogin()
        }

        binding.etLogin.attachErrorClearer(binding.tiLogin)
        binding.btnSignInPremium.enableView()

        // Pressing Done on the keyboard starts the same path as the button. Returning
        // attemptLogin's result tells the editor whether the action was consumed, and any other
        // action returns false, so it is left unhandled.
        binding.etLogin.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) attemptLogin() else false
        }
    }

    /**
     * Hides the keyboard first. Returns true only when the entry passes email-or-phone validation
     * and checkLogin has been called. On failure the validator is handed showValidationError,
     * which sets the field error.
     */
    private fun attemptLogin(): Boolean {
        with(KeyboardUtils) {
            hideKeyboard(binding.btnSignInPremium)
        }

        var result = false
        if (binding.etLogin.validateRequiredEmailOrPhone(::showValidationError)) {
            presenter.checkLogin(binding.etLogin.text.toString().trim())
            result = true
        }
        return result
    }

    private fun showValidationError() {
        binding.tiLogin.error = getString(R.string.validate_login)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is offered to both social flows, and handleGoogleResult filters by its own
        // request code.
        facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
        handleGoogleResult(requestCode, data)
    }

    private fun handleGoogleResult(requestCode: Int, data: Intent?) {
        // Request code of the Google sign-in flow
        if (requestCode == 9001) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener {
                    // The presenter receives the account's ID token, not the account object.
                    presenter.loginWithSocial(
                        it.idToken.toSafeString(),
                        SocialNetwork.GOOGLE
                    )
                }
                .addOnFailureListener { Logger.e(it) }
        }
    }

    override fun hideSocialLogin() {
        // Disabling the sign-in button stops taps on it from starting attemptLogin, but the
        // keyboard Done action still does.
        binding.btnSignInPremium.disableView()
    }

    override fun hideSkipButton() {
        // Acts on progressBarNext, and showSkipButton shows it again.
        binding.progressBarNext.makeInvisible()
    }

    override fun showSocialProfile(socialProfile: SocialProfile) {

        // The sheet is shown on the activity's fragment manager, tagged with its class name.
        requireActivity().supportFragmentManager.run {
            SocialAccountExistSheet.create(socialProfile)
                .show(this, SocialAccountExistSheet::class.java.name)
        }
    }

    override fun showNextButton() {
        binding.btnSignInPremium.enableView()
    }

    override fun showSkipButton() {
        binding.progressBarNext.showView()
    }

    override fun navigateToSocialLogin() {
        // Only enqueues the FCM token update work, and only while the fragment still has a
        // context.
        context?.let { WorkScheduler.enqueueUpdateFcmToken(it) }
    }

    override fun showLoginScreen() {
        // The calling activity receives RESULT_OK before the screen closes. Nothing happens if the
        // fragment is detached.
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun finishScreen() {
        // 645 is the request code of the "email sent" dialog
        DialogHelper.showConfirmDialog(
            activity, parentFragmentManager,
            645,
            getString(R.string.email_send_title),
            getString(R.string.email_send_message),
            getString(io.brasazo.premiumparking.R.string.done),
            getString(R.string.resend)
        )
    }

    override fun hideNextButton() {
        // Puts back the button's label and the logo drawable on its left, undoing
        // hideLoadingSpinner.
        with(binding.btnSignInPremium) {
            setText(R.string.sign_in_with_premium)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_logo_vector, 0, 0, 0)
        }
    }

    override fun hideLoadingSpinner() {
        // Clears both the label and every compound drawable from the button.
        with(binding.btnSignInPremium) {
            setText(R.string.empty)
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    override fun showNetworkError() {
        // All three error callbacks show a snackbar on llRoot, either from a string resource or
        // from the parsed text as given.
        binding.llRoot.showSnackbarRes(R.string.you_are_offline_try_again)
    }

    override fun showParsedError(parsedError: String) {
        binding.llRoot.showSnackbar(parsedError)
    }

    override fun showUnhandledError() {
        binding.llRoot.showSnackbarRes(R.string.something_wrong)
    }

}
