/*
 * Runs a Moxy sign-in screen backed by a LoginViewModel and a Cicerone Router. On first attach it
 * stores any login handed to the constructor, shows the stored login and logs an analytics event.
 * Two RxJava flows hang off the view: requestSignIn fetches account info and branches on how a
 * code is sent, and signIn submits a password. Each subscription goes into the base presenter's
 * compositeDisposable via addDisposable, with progress hooks bracketing the request.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
import app.parking.LoginViewModel
import app.parking.view.SignInView
import app.util.formatPhoneNumber
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import retrofit2.HttpException
import ru.terrakok.cicerone.Router

@InjectViewState
class SignInPresenter(
        private val authModel: LoginViewModel,
        private val router: Router,
        private val login: String?
) : RxBasePresenter<SignInView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initForm()
        logOpenSignIn()
    }

    @VisibleForTesting
    fun logOpenSignIn() {
        AnalyticsTracker.trackSimpleEvent("OPEN_SIGN_IN")
    }

    @VisibleForTesting
    fun initForm() {
        // Must come before showLogin so that a login passed in replaces the stored one before
        // getLogin reads it back; a null or empty login leaves the stored value untouched.
        storeLoginHint()
        showLogin(authModel.getLogin())
    }

    @VisibleForTesting
    fun storeLoginHint() {
        login?.takeUnless { it.isEmpty() }?.let {
            authModel.setLogin(it)
        }
    }

    @VisibleForTesting
    fun showLogin(login: String) {
        // A login that parses as a number is shown formatted as a phone number
        val formattedLogin = login.toLongOrNull()?.let { login }
                ?.let { formatPhoneNumber(login) }
        viewState.showMessage(formattedLogin ?: login)
    }

    fun requestSignIn() {
        // Progress shows on subscribe and hides after the call ends, on success or error. A
        // sendService other than "email" or "sms" matches no branch and nothing further happens.
        // The "sms" branch registers its persistPhoneNumber call separately and opens verification
        // only after it completes.
        addDisposable(compositeDisposable, authModel.getAccountInfo()
                .doOnSubscribe { showForgotProgress() }
                .doAfterTerminate { hideForgotProgress() }
                .subscribeBy(
                        onSuccess = { forgotPasswordHolder ->
                            when (forgotPasswordHolder.sendService) {
                                "email" -> viewState.closeDialog()
                                "sms" -> addDisposable(compositeDisposable, authModel.persistPhoneNumber()
                                        .subscribeBy(onComplete = {
                                            navigateToPhoneVerify(forgotPasswordHolder.nextResendDelay)
                                        }, onError = ::handleError))
                            }
                        }, onError = ::handleError
                ))
    }

    @VisibleForTesting
    fun showForgotProgress() {
        viewState.showHint()
        viewState.hideWarning()
        viewState.showEmptyState()
        viewState.showWarning()
    }

    @VisibleForTesting
    fun hideForgotProgress() {
        viewState.hideStatus()
        viewState.hideHint()
        viewState.hideRetry()
        viewState.showStatus()
    }

    fun signIn(password: String) {
        addDisposable(compositeDisposable, authModel.signIn(password)
                .doOnSubscribe { showSignInProgress() }
                .doAfterTerminate { hideSignInProgress() }
                .subscribeBy(
                        onComplete = ::completeSignIn,
                        onError = {
                            // A 403 response sends the user to phone verification
                            when (it) {
                                is HttpException -> if (it.code() == 403) {
                                    // Opens PhoneVerifyScreen with its default arguments, unlike
                                    // navigateToPhoneVerify, which passes true and the resend
                                    // delay.
                                    router.navigateTo(Screens.PhoneVerifyScreen())
                                } else {
                                    // Any other HTTP status, and any non-HTTP error below, goes to
                                    // the shared handleError.
                                    handleError(it)
                                }
                                else -> handleError(it)
                            }
                        }))
    }

    @VisibleForTesting
    fun showSignInProgress() {
        viewState.hideDetails()
        viewState.hideEmptyState()
        viewState.showWarning()
        viewState.showEmptyState()
    }

    @VisibleForTesting
    fun hideSignInProgress() {
        viewState.showRetry()
        viewState.showDetails()
        viewState.showStatus()
        viewState.hideRetry()
    }

    @VisibleForTesting
    fun completeSignIn() {
        AnalyticsTracker.trackSimpleEvent("SIGN_IN_COMPLETE")
        // Logs completion first, then leaves the screen and asks the view to reload.
        viewState.navigateBack()
        viewState.reload()
    }

    @VisibleForTesting
    fun navigateToPhoneVerify(nextResendDelay: Long) {
        // nextResendDelay comes straight from the account-info response, so the verify screen can
        // time its resend.
        router.navigateTo(Screens.PhoneVerifyScreen(true, nextResendDelay))
    }
}
