/*
 * Drives a sign-up screen. On first attach it records an analytics event and fills the view with
 * the stored login. signUp then runs a password login and either routes to phone verification or
 * finishes, based on the returned profile. View updates go through the Moxy viewState, and the
 * login subscription is registered with the base presenter's compositeDisposable.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
import app.parking.LoginViewModel
import app.parking.view.SignUpView
import app.util.formatPhoneNumber
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class SignUpPresenter(
        private val router: Router,
        private val authModel: LoginViewModel
) : RxBasePresenter<SignUpView>() {

    /**
     * Runs once per presenter instance, so the open event is tracked once even if the view is
     * recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        logOpenSignUp()
        initLogin()
    }

    @VisibleForTesting
    fun logOpenSignUp() {
        AnalyticsTracker.trackSimpleEvent("OPEN_SIGN_UP")
    }

    @VisibleForTesting
    fun initLogin() {
        // The same stored login feeds both the search hint and the query text.
        val login = authModel.getLogin()
        viewState.showSearchHint(login)
        showLogin(login)
    }

    fun showLogin(login: String) {
        // A login that parses as a number is shown formatted as a phone number
        val formattedLogin = login.toLongOrNull()?.let { login }
                ?.let { formatPhoneNumber(login) }
        // Non-numeric input such as an email, and an empty string (toLongOrNull gives null), are
        // shown unchanged.
        viewState.setSearchQuery(formattedLogin ?: login)
    }

    fun signUp(login: String, password: String) {
        // doOnSubscribe fires before the request starts; doAfterTerminate fires after either
        // success or error.
        addDisposable(compositeDisposable, authModel.loginWithPassword(login, password)
                .doOnSubscribe { showSignUpProgress() }
                .doAfterTerminate { hideSignUpProgress() }
                .subscribeBy(onSuccess = { profile ->
                    if (profile.isPhoneVerificationRequired) {
                        // Navigation happens only once the phone number has been persisted; a
                        // persistence error goes to handleError instead.
                        authModel.persistPhoneNumber()
                                .subscribeBy(onError = ::handleError, onComplete = {
                                    router.navigateTo(Screens.PhoneVerifyScreen())
                                })
                    } else {
                        // Reached when the profile needs no phone verification.
                        completeSignUp()
                    }
                }, onError = ::handleError))
    }

    @VisibleForTesting
    fun showSignUpProgress() {
        viewState.showEmptySearch()
        viewState.showSearchResults()
        viewState.hideSearchLoading()
    }

    @VisibleForTesting
    fun hideSignUpProgress() {
        viewState.hideSearchResults()
        viewState.showSearchLoading()
        viewState.hideSearchHint()
    }

    @VisibleForTesting
    fun completeSignUp() {
        AnalyticsTracker.trackSimpleEvent("SIGN_UP_COMPLETE")
        viewState.closeSearch()
        viewState.clearSearch()
    }
}
