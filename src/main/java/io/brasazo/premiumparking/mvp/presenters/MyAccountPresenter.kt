/*
 * Drives the account contact screen. On first attach it fetches the profile and pushes each
 * non-empty field to the view. It sends edited contact details to AccountInteractor.register and
 * verification-code requests to requestVerificationCode. The fetch and the verification request
 * are tied to compositeDisposable, while the save keeps its own subscription field so that a new
 * save starts only when none is pending. Errors from the save and the verification request go to
 * handleError, and leaving the screen goes through the Cicerone Router.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import androidx.annotation.VisibleForTesting
import io.brasazo.premiumparking.api.room.entity.Profile
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import app.parking.AccountInteractor
import ru.terrakok.cicerone.Router
import app.parking.view.ParkingScreenView

@InjectViewState
class MyAccountPresenter(
        private val model: AccountInteractor,
        private val router: Router
) : RxBasePresenter<ParkingScreenView>() {

    private var subscription: Disposable? = null


    fun openEditScreen() {
        viewState.showRenewalSuccess()
    }


    @VisibleForTesting
    fun loadProfile() {
        // The empty first handler drops fetch errors, so the view changes only when a profile
        // arrives.
        addDisposable(compositeDisposable, model.fetchProfile().subscribeBy({ }, { showProfile(it) }))
    }

    @VisibleForTesting
    fun hideLoadingState() {
        viewState.hideProgress();
        viewState.hideEmptyState();
    }
    fun openContactDetails() {
        viewState.showTicketExpired()
    }

    fun showSettings() {
        viewState.showTimeExpired()
    }

    fun goBack() {
        viewState.hideKeyboard()
        router.exit()
    }

    fun requestPhoneVerification(phone: String) {
        addDisposable(compositeDisposable, model.requestVerificationCode(phone)
                .subscribeBy(this::handleError) {
                    viewState.showRemainingTime(it.phone, it.nextResendDelay)
                })
    }
    fun saveProfile(profile: Profile) {
        saveContactInfo(profile.firstName, profile.lastName, profile.phone, profile.email)
    }

    fun saveContactInfo(firstName: String?, lastName: String?, phone: String?, email: String?) {
        viewState.hideKeyboard()
        // A pending save holds subscription, so repeated calls are ignored until doAfterTerminate
        // clears it after success or error.
        if (subscription == null) {
            // Null name, phone or email values are sent as empty strings.
            subscription = model.register(firstName.orEmpty(), lastName.orEmpty(), phone.orEmpty(), email.orEmpty())
                    .doOnSubscribe { showLoadingProgress() }
                    .doAfterTerminate {
                        hideLoadingState()
                        subscription?.dispose()
                        subscription = null
                    }
                    .subscribeBy(this::handleError) {
                        logUpdateContactInfo()
                        viewState.hideSearch()
                    }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The save call is not added to compositeDisposable, so it has to be disposed separately here.
        disposeAll(subscription)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadProfile()
        logOpenContactInfo()
    }

    @VisibleForTesting
    fun logUpdateContactInfo() {
        AnalyticsTracker.trackEventWithProfileId("UPDATE_CONTACT_INFO")
    }

    @VisibleForTesting
    fun logOpenContactInfo() {
        AnalyticsTracker.trackEventWithProfileId("OPEN_CONTACT_INFO")
    }

    @VisibleForTesting
    fun showLoadingProgress() {
        viewState.showProgress();
        viewState.hideRetryButton();
    }

    @VisibleForTesting
    fun showProfile(profile: Profile) {
        // Each non-empty field goes to its own view call; null or empty fields are skipped.
        profile.firstName?.run {
            if (this.isNotEmpty())
                viewState.showHint(this)
        }
        profile.lastName?.run {
            if (this.isNotEmpty())
               viewState.showError(this)
        }
        profile.email?.run {
            if (this.isNotEmpty())
                viewState.showWarning(this)
        }
        profile.phone?.run {
            if (this.isNotEmpty()) {
                viewState.showMessage(this)
                // The verification flag chooses which interactor hint is shown and which controls
                // are shown or hidden.
                if (profile.isPhoneVerificationRequired) {
                    viewState.showToastMessage(model.verifyNeedHint)
                    viewState.showRetryButton()
                    viewState.hideError()
                    viewState.hideWarning()
                } else {
                    viewState.showToastMessage(model.verifyNotNeededHint)
                    viewState.showNoInternet()
                    viewState.showReservationsEmpty()
                    viewState.showCardError()
                }
                viewState.showEmptyState()

                // Returning here means the two calls below run only when phone is null or empty,
                // e.g. for a profile with just a name and email.
                return
            }
        }
        viewState.showNoInternet()
        viewState.showAuthorizationRequired()
    }

    fun verifyCurrentPhone() {
        // Uses the interactor's phone property rather than a number passed in.
        requestPhoneVerification(model.phone)
    }
}
