/*
 * Drives the phone-verification screen. On first attach it subscribes to the stored phone number
 * for the banner. In the password-reset flow it then starts the resend countdown from
 * timerDuration; otherwise it requests a code and counts down from the server's nextResendDelay.
 * verifyCode submits the user's code. On success it either opens the reset-password screen with
 * the profile's token or has the view move on and posts a sign-in event, and it records the
 * outcome in analytics. Subscriptions go into compositeDisposable from RxBasePresenter, and
 * request errors go to handleError.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import app.events.SignInOrSignUpEvent
import app.parking.LoginViewModel
import app.parking.view.VerifyView
import app.util.formatPhoneNumber
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.enums.VerifyStatus
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class PhoneVerifyPresenter(
    private val authModel: LoginViewModel,
    private val router: Router,
    private val resetPassword: Boolean,
    private val timerDuration: Long
) : RxBasePresenter<VerifyView>() {

    private fun trackOpenScreen() {
        AnalyticsTracker.trackSimpleEvent("OPEN_PHONE_VERIFY")
    }

    private fun observeMessages() {
        // The number is formatted before it reaches the banner, and a lookup failure goes to
        // handleError.
        compositeDisposable += authModel.observePhoneNumber()
            .subscribeBy (
            onSuccess = { phoneNumber ->
                viewState.showBannerText(formatPhoneNumber(phoneNumber))
            },
            onError = ::handleError
        )
    }

    private fun requestCode() {
        // Loading is shown at subscription and undone after success or error, since
        // doAfterTerminate runs on both. The response's nextResendDelay then starts the countdown.
        compositeDisposable += authModel.requestCountryCode()
            .doOnSubscribe { showLoadingProgress() }
            .doAfterTerminate { hideLoadingProgress() }
            .subscribeBy(
            onSuccess = { response ->
                startCountdown(response.nextResendDelay)
            },
            onError = ::handleError
        )
    }

    /**
     * Makes the same request as requestCode, but only the resend-specific view changes mark the
     * call in progress.
     */
    private fun requestResend() {
        compositeDisposable += authModel.requestCountryCode()
            .doOnSubscribe { showResendProgress() }
            .doAfterTerminate { hideResendProgress() }
            .subscribeBy(
                onSuccess = { response ->
                    startCountdown(response.nextResendDelay)
                },
                onError = ::handleError
            )
    }

    /**
     * Each emitted pair is destructured into start and end values for the view. On completion the
     * confirmation and retry button are hidden. For example, the reset flow passes timerDuration
     * here rather than a server delay.
     */
    private fun startCountdown(timeInMills: Long) {
        compositeDisposable += authModel.countdown(timeInMills)
            .doOnSubscribe { viewState.showConfirmation() }
            .doOnNext { (startDate, endDate) ->
                viewState.showDateRange(startDate, endDate)
            }
            .doOnComplete {
                viewState.hideConfirmation()
                viewState.hideRetryButton()
            }
            .subscribe()
    }

    /**
     * Leaves the screen through the router and logs a cancelled verification, with -1 where a
     * profile id would go.
     */
    fun cancelVerification() {
        router.exit()
        AnalyticsTracker.trackPhoneVerified(-1, VerifyStatus.CANCEL.name)
    }

    private fun showLoadingProgress() {
        viewState.showTimer()
        viewState.showNextStep()
    }

    private fun hideLoadingProgress() {
        viewState.showFooter()
        viewState.hideTimer()
    }

    private fun showResendProgress() {
        viewState.hideRetryButton()
        viewState.hideFooter()
        viewState.showHeaderImage()
    }

    private fun hideResendProgress() {
        viewState.showRetryButton()
        viewState.hideRetryButton()
        viewState.hideNextStep()
    }

    private fun showVerifyProgress() {
        viewState.hideHeaderImage()
        viewState.hideSummary()
        viewState.showSummary()
    }

    private fun hideVerifyProgress() {
        viewState.showBanner()
        viewState.showRetryButton()
        viewState.hideDateRange()
    }

    fun resendCode() {
        requestResend()
    }

    /**
     * The view is updated before the request and restored after it ends, whether it succeeds or
     * fails.
     */
    fun verifyCode(code: String) {
        compositeDisposable += authModel.verifyCode(code)
            .doOnSubscribe { showVerifyProgress() }
            .doAfterTerminate { hideVerifyProgress() }
            .subscribeBy(
            onSuccess = { profile ->
                if(resetPassword) {
                    val token = profile.passwordResetToken
                    router.navigateTo(Screens.ResetPasswordScreen(token))
                }
                else {
                    viewState.navigateNext()
                    viewState.exitWithResult()
                    Events.post(SignInOrSignUpEvent())
                }
                AnalyticsTracker.trackPhoneVerified(profile.profileID, VerifyStatus.SUCCESS.name)
            },
            onError = { throwable ->
                AnalyticsTracker.trackPhoneVerified(-1, VerifyStatus.FAILURE.name)
                handleError(throwable)
            }
        )
    }

    /**
     * Runs for the first attached view. The phone-number subscription starts before any code
     * request. When resetPassword is set, no code is requested here and the countdown starts at
     * once.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeMessages()
        if(resetPassword) {
            startCountdown(timerDuration)
        }
        else {
            requestCode()
        }
        trackOpenScreen()
    }
}
