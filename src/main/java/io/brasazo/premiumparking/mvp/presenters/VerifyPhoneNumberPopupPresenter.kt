/*
 * Runs a popup that verifies a phone number by code. On first attach it starts a resend countdown
 * from the given timeout and shows the formatted phone. verifyCode sends the phone and the code;
 * on success it shows the returned profile and closes the dialog. resendVerificationCode asks for
 * a new code and restarts the countdown with the delay the server returns. Every subscription goes
 * into the shared compositeDisposable, and each outcome (success, failure or cancel) is sent to
 * analytics.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import app.parking.AccountInteractor
import app.parking.view.ProfileView
import app.util.formatPhoneNumber
import io.brasazo.premiumparking.api.models.enums.VerifyStatus
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState

@InjectViewState
class VerifyPhoneNumberPopupPresenter(
    private val model: AccountInteractor,
    private val phone: String,
    private val resendTimeout: Long
) : RxBasePresenter<ProfileView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        startCountdown(resendTimeout)

        val formattedPhone = formatPhoneNumber(phone)
        viewState.showProfileName(formattedPhone)
    }

    private fun startCountdown(currentTimeout: Long) {
        // Each emitted pair is passed straight to showProfileRange. The view is switched on
        // subscribe, before the first tick arrives, and switched back when the countdown
        // completes.
        addDisposable(compositeDisposable, model.getCountdown(currentTimeout)
            .doOnSubscribe {
                with(viewState) {
                    showProfileAvatar()
                    hideProfileLoading()
                }
            }
            .doOnNext { viewState.showProfileRange(it.first, it.second) }
            .doOnComplete {
                with(viewState) {
                    hideProfileAvatar()
                    showProfileEmail()
                }
            }
            .subscribeBy(onError = this::handleError))
    }

    private fun showResendProgress() {
        with(viewState) {
            showProfileLoading()
            hideProfileName()
        }
    }

    private fun hideResendProgress() {
        with(viewState) {
            refreshProfile()
            hideProfileEmail()
        }
    }

    /**
     * A failed verification is logged with profileId -1, since no profile came back.
     */
    fun verifyCode(code: String) {
        addDisposable(compositeDisposable, model.verifyCode(phone, code).subscribeBy(
            onError = {
                AnalyticsTracker.trackPhoneVerified(profileId = -1, success = VerifyStatus.FAILURE.name)
                handleError(it)
            },
            onSuccess = { profile ->
                AnalyticsTracker.trackPhoneVerified(profileId = profile.profileID.toInt(), success = VerifyStatus.SUCCESS.name)

                with(viewState) {
                    showProfile(profile)
                    dismissDialog()
                }
            }
        ))
    }

    /**
     * doAfterTerminate runs after success or error, so the progress state is always undone; on
     * success it runs after startCountdown has already been called.
     */
    fun resendVerificationCode() {
        addDisposable(compositeDisposable, model.requestVerificationCode(phone)
            .doOnSubscribe { showResendProgress() }
            .doAfterTerminate { hideResendProgress() }
            .subscribeBy(
                onError = this::handleError,
                onSuccess = { startCountdown(it.nextResendDelay) }
            ))
    }

    /**
     * Falls back to -1 when the interactor has no profile.
     */
    fun trackCancelVerification() {
        AnalyticsTracker.trackPhoneVerified(
            profileId = model.getProfile()?.profileID ?: -1,
            success = VerifyStatus.CANCEL.name
        )
    }
}
