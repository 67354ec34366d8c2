/*
 * Drives a password reset screen. It submits a new password together with the token given at
 * construction, keeps the button and progress indicator in step with the request, and opens the
 * finish screen when the request succeeds.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import androidx.annotation.VisibleForTesting
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.parking.LoginViewModel
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import app.parking.view.ConfirmationView

@InjectViewState
class ResetPasswordPresenter(private val authModel: LoginViewModel,
                             private val router: Router,
                             private val token: String
) : RxBasePresenter<ConfirmationView>(){

    /**
     * newRootScreen replaces the navigation stack, so back does not return to this screen.
     */
    fun openSignIn() {
        router.newRootScreen(Screens.SignInScreen())
    }

    fun resetPassword(password: String) {
        // Progress is shown when the request is subscribed and hidden after it ends, whether it
        // succeeds or fails. Errors go to handleError.
        addDisposable(compositeDisposable, authModel.signUpWithToken(token, password)
                .doOnSubscribe { showResetPasswordProgress() }
                .doAfterTerminate { hideResetPasswordProgress() }
                .subscribeBy(::handleError) {
                    viewState.apply {
                        openFinishScreen()
                        exitWithResult()
                    }
                })
    }

    @VisibleForTesting
    fun showResetPasswordProgress() {
        viewState.apply {
            clearButtonLabel()
            fadeInProgress()

            // The button stays disabled while the request runs, so it cannot be submitted twice.
            disableChangePasswordButton()
        }
    }

    @VisibleForTesting
    fun hideResetPasswordProgress() {
        viewState.apply {
            fadeOutProgress()
            restoreButtonLabel()
            // Re-enabling after termination lets the user retry after an error.
            enableChangePasswordButton()
        }
    }

    @VisibleForTesting
    fun logResetPasswordOpen() {
        AnalyticsTracker.trackSimpleEvent("OPEN_RESET_PASS")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Logged once, on the first view attach only.
        logResetPasswordOpen()
    }

}
