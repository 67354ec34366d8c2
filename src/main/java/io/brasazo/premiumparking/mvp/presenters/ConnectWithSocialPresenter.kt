/*
 * Presenter that links a social profile to an existing account by password, or closes the screen
 * after fetching account info for a password reset. On first attach it fills the view from the
 * social profile and logs an open event. Each request is given to addDisposable with
 * compositeDisposable, switches the view into a loading state on subscribe and back after it
 * terminates, and sends errors to handleError. A successful connect tracks an event, navigates
 * back and refreshes the view.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
import app.parking.LoginViewModel
import app.parking.view.LoginView

import io.brasazo.premiumparking.api.models.SocialProfile
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Locale
import moxy.InjectViewState

@InjectViewState
class ConnectWithSocialPresenter(
    private val authModel: LoginViewModel,
    private val socialProfile: SocialProfile,
) : RxBasePresenter<LoginView>() {

    fun connect(password: String) {
        // Inside this block, email and id are the social profile's fields, sent along with the
        // typed password.
        with(socialProfile) {
            addDisposable(
                compositeDisposable,
                authModel.connectSocialAccount(email, password, id)
                    .doOnSubscribe { showConnectLoading() }
                    .doAfterTerminate { hideConnectProgress() }
                    .subscribeBy(
                        onError = this@ConnectWithSocialPresenter::handleError,
                        onComplete = this@ConnectWithSocialPresenter::onConnectComplete,
                    ),
            )
        }
    }

    /**
     * The account info returned on success is ignored; success only closes the screen.
     */
    fun requestPasswordReset() {
        addDisposable(
            compositeDisposable,
            authModel.getAccountInfo()
                .doOnSubscribe { showForgotLoading() }
                .doAfterTerminate { hideForgotProgress() }
                .subscribeBy(
                    onError = this@ConnectWithSocialPresenter::handleError,
                    onSuccess = { viewState.closeScreen() },
                ),
        )
    }

    /**
     * Runs once for the first attached view, so the profile is filled in and the open event is
     * logged a single time.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        populateProfile()
        logOpenConnectScreen()
    }

    /**
     * Used as the onComplete handler of connect, and runs only when the connect call succeeds.
     */
    @VisibleForTesting
    fun onConnectComplete() {
        AnalyticsTracker.trackSimpleEvent("CONNECT_COMPLETE")
        viewState.navigateBack()
        viewState.refresh()
    }

    @VisibleForTesting
    fun showConnectLoading() = with(viewState) {
        hideSuggestions()
        showSuggestions()
        hideRetryLink()
        showSelectedItem()
    }

    /**
     * Called from doAfterTerminate, so the view is restored after both success and error.
     */
    @VisibleForTesting
    fun hideConnectProgress() = with(viewState) {
        showRetryLink()
        // The provider is capitalized with the default locale here, for example "google" becomes
        // "Google".
        showSubtitle(socialProfile.provider.capitalize(Locale.getDefault()))
        clearSuggestions()
        hideSubtitle()
    }

    @VisibleForTesting
    fun showForgotLoading() = with(viewState) {
        showPlaceholder()
        hideSpinner()
        showSelectedItem()
        hideRetryLink()
    }

    @VisibleForTesting
    fun hideForgotProgress() = with(viewState) {
        showSpinner()
        hidePlaceholder()
        hideSubtitle()
        clearSuggestions()
    }

    @VisibleForTesting
    fun populateProfile() = with(socialProfile) {
        authModel.setLogin(email)
        viewState.showTitle(email)
        viewState.showSuggestion(avatarUrl)
        // The provider is shown as given here, without the capitalization applied after a connect
        // attempt.
        viewState.showSubtitle(provider)
        viewState.setDescriptionText(provider)
    }

    @VisibleForTesting
    fun logOpenConnectScreen() {
        AnalyticsTracker.trackSimpleEvent("OPEN_CONNECT_WITH_SOCIAL")
    }
}
