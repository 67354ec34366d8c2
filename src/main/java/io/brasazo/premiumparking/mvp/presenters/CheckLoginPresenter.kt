/*
 * Handles the login-check screen. checkLogin sends the typed login to LoginViewModel.startLogin
 * and uses the result to pick the next step. That step is either a Cicerone Router navigation or a
 * call on the Moxy viewState. loginWithSocial and submitLogin follow the same pattern for social
 * tokens and account info. Every subscription is added to the base presenter's compositeDisposable
 * through addDisposable. Failures go to handleError, except the sign-up and connect-account cases
 * handled here.
 */
package io.brasazo.premiumparking.mvp.presenters

import android.annotation.SuppressLint

import androidx.annotation.VisibleForTesting

import timber.log.Timber

import analytics.AnalyticsTracker

import app.parking.LoginViewModel
import app.parking.view.SocialProfileView

import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.SocialProfile
import io.brasazo.premiumparking.api.models.enums.SocialNetwork
import io.brasazo.premiumparking.api.models.errors.RequireConnectAccountException
import io.brasazo.premiumparking.mvp.common.GraphqlException
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy

import moxy.InjectViewState

import ru.terrakok.cicerone.Router

@InjectViewState
class CheckLoginPresenter(
        private val router: Router,
        private val authModel: LoginViewModel
) : RxBasePresenter<SocialProfileView>() {

    /**
     * Moxy calls this only once per presenter, so the "OPEN_CHECK_LOGIN" event is tracked once,
     * not on every reattach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AnalyticsTracker.trackSimpleEvent("OPEN_CHECK_LOGIN")
    }

    /**
     * Branch order matters. A social profile is shown only when one exists and no password is
     * required. Otherwise phone logins persist the number and then navigate, and email logins go
     * to sign-in. A result that is neither phone nor email, with no usable profile, leaves the
     * screen as it is.
     */
    @SuppressLint("CheckResult")
    fun checkLogin(login: String) {
        // The progress calls wrap the request. doAfterTerminate runs after onSuccess or onError,
        // but not if the subscription is disposed first.
        addDisposable(compositeDisposable, authModel.startLogin(login)
                .doOnSubscribe { showNextProgress() }
                .doAfterTerminate { hideNextProgress() }
                .subscribeBy(
                        onError = {
                            when {
                                // An unknown login (error 422) leads to sign-up.
                                it is GraphqlException && it.errorCode == 422 -> router.navigateTo(Screens.SignUpScreen)
                                else -> handleError(it)
                            }
                        }, onSuccess = {
                    val socialProfile = it.socialProfile
                    if (socialProfile != null && !it.passwordRequired) {
                        showSocialProfile(socialProfile)
                    } else if (it.isPhone) {
                        // Navigation waits for persistPhoneNumber to complete, and a failure there
                        // skips navigation. Inside onComplete, it still means the login result,
                        // because onComplete takes no argument. For example, isPhone true and
                        // passwordRequired false goes to PhoneVerifyScreen.
                        addDisposable(compositeDisposable, authModel.persistPhoneNumber().subscribeBy(onError = { error ->
                            handleError(error)
                        }, onComplete = {
                            router.navigateTo(if (it.passwordRequired) Screens.SignInScreen() else Screens.PhoneVerifyScreen())
                        }))
                    } else if (it.isEmail) {
                        // Email logins reach SignInScreen whatever the value of passwordRequired.
                        router.navigateTo(Screens.SignInScreen())
                    }
                }))
    }

    /**
     * No progress UI is toggled here. RequireConnectAccountException carries the social profile
     * needed to open the connect screen, and plain completion runs signInComplete.
     */
    fun loginWithSocial(token: String, socialNetwork: SocialNetwork) {
        Timber.d("Token: [redacted]")
        addDisposable(compositeDisposable, authModel.loginWithSocialNetwork(token, socialNetwork).subscribeBy(
                onError = {
                    if (it is RequireConnectAccountException)
                        router.navigateTo(Screens.ConnectWithSocialScreen(it.socialProfile))
                    else handleError(it)
                },
                onComplete = {
                    signInComplete()
                }
        ))
    }

    /**
     * The login is stored on the model before the account-info request is built and subscribed.
     */
    fun submitLogin(login: String) {
        authModel.setLogin(login)
        addDisposable(compositeDisposable, authModel.getAccountInfo()
                .doOnSubscribe { showNextProgress() }
                .doAfterTerminate { hideNextProgress() }
                .subscribeBy(
                        onError = { handleError(it) },
                        onSuccess = {
                            if (it.sendService == "email") {
                                // Only the exact, case-sensitive value "email" finishes the
                                // screen; any other sendService leaves it open.
                                viewState.finishScreen()
                            }
                        }
                ))
    }

    /**
     * The analytics event is tracked before the two view commands, which run in the order shown.
     */
    @VisibleForTesting
    fun signInComplete() {
        AnalyticsTracker.trackSimpleEvent("SIGN_IN_COMPLETE")
        viewState.navigateToSocialLogin()
        viewState.showLoginScreen()
    }

    @VisibleForTesting
    fun showSocialProfile(socialProfile: SocialProfile) {
        viewState.showSocialProfile(socialProfile)
    }

    /**
     * This runs on subscribe for both checkLogin and submitLogin, before their requests start.
     */
    @VisibleForTesting
    fun showNextProgress() {
        viewState.showSkipButton()
        viewState.hideLoadingSpinner()
        viewState.hideSocialLogin()
    }

    /**
     * This runs after either request ends. hideNextButton is called before showNextButton, in that
     * order.
     */
    @VisibleForTesting
    fun hideNextProgress() {
        viewState.hideSkipButton()
        viewState.hideNextButton()
        viewState.showNextButton()
    }
}
