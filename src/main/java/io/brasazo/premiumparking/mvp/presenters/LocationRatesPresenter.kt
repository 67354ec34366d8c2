/*
 * Shows the list of parking rates for one rate kind and moves the user on once a rate is picked.
 * On first attach it either shows rates already held by the shared flow model, or loads the active
 * parking time and then refreshes the rates. A selected rate is stored in that model before login
 * is checked, and the delayed navigation reads it from there. Every subscription is added to
 * compositeDisposable from RxPresenter. The next screen depends on whether the model holds a
 * parking time id.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.Rate
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType
import io.brasazo.premiumparking.mvp.presenters.base.RxPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import app.parking.PreferenceChecker
import app.parking.ParkingFlowPresenter
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import app.parking.view.RatesLoadingView
import java.util.concurrent.TimeUnit

/**
 * The kind decides which rate list is shown, whether rate details are visible, and which analytics
 * event fires on open.
 */
@InjectViewState
class LocationRatesPresenter(
    private val locationModel: ParkingFlowPresenter,
    private val authModel: PreferenceChecker,
    private val router: Router,
    private val kind: Rate.Kind
) : RxPresenter<RatesLoadingView>() {

    private fun navigateToNextScreen() {
        navigateToSessionScreen()
    }

    /**
     * Sends an analytics event with the location's name, only for STAR or CHARGE; nothing is sent
     * when the location is null or for any other kind.
     */
    private fun saveLocationName() {
        locationModel.location?.let {
            when (kind) {
                Rate.Kind.STAR -> AnalyticsTracker.trackChooseSesStarRateOpened(it.name)
                Rate.Kind.CHARGE -> AnalyticsTracker.trackChooseSesChargeRateOpened(it.name)
                else -> {
                }
            }
        }
    }

    /**
     * If a stored value exists, navigation happens one second later on the main thread and any
     * error from it is ignored; otherwise an event is tracked and the view goes back.
     */
    private fun checkLoginAndProceed() {
        if (authModel.hasStoredValue()) {
            // Navigation runs after a one second delay; the list is blocked from clicks meanwhile
            compositeDisposable.add(
                Completable.fromAction { this.navigateToNextScreen() }
                    .delaySubscription(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .doOnSubscribe { disableRecyclerClicks(it) }
                    .doFinally { enableRecyclerClicks() }
                    .subscribeBy(onComplete = {}, onError = {})
            )
        } else {
            AnalyticsTracker.trackSimpleEvent("NOT_LOGGED_IN_SELECT_RATE")
            viewState.navigateBack()
        }
    }

    /**
     * Unlike navigateToSessionScreen, this always opens the purchase confirmation, whatever the
     * parking time id is.
     */
    fun returnToPurchase() {
        AnalyticsTracker.trackSimpleEvent("NOT_LOG_SUCCESS_RETURN_TO_PURCHASE")
        router.navigateTo(Screens.PurchaseSesConfirmScreen(ProfileSessionType.BY_RATE))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Cached rates are used only when there is no parking time id and the list is non-empty.
        // For example, a null id with empty rates loads with -1, and the rates refresh once that
        // load ends, whether it succeeds or fails.
        if (!locationModel.hasParkingTimeId() && locationModel.rates.isNotEmpty()) {
            showRates()
        } else {
            compositeDisposable.add(
                locationModel.loadActiveParkingTime(locationModel.parkingTimeId ?: -1)
                    .ignoreElement()
                    .doAfterTerminate { onRefreshDone() }
                    .subscribeBy(onError = { Timber.e(it) }, onComplete = {})
            )
        }

        // Both calls run in either branch, so they do not wait for any loading.
        saveLocationName()
        showProgressSteps()
    }

    private fun reloadRates() {
        showRates()
    }

    private fun enableRecyclerClicks() {
        viewState.showEmptyRates()
    }

    private fun disableRecyclerClicks(disposable: Disposable) {
        viewState.hideRatesList()
    }

    private fun onRefreshDone() {
        refreshRates2()
    }

    /**
     * Loading is shown on subscribe and hidden after success or error, but the rates are redrawn
     * only on success.
     */
    private fun refreshRates2() {
        compositeDisposable.add(locationModel.refreshRates()
            .doOnSubscribe { beginLoading(it) }
            .doAfterTerminate { endLoading() }
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = { reloadRates() })
        )
    }

    private fun beginLoading(disposable: Disposable) {
        viewState.hideTitle()
        viewState.showLoading()
    }

    private fun endLoading() {
        viewState.hideRateSteps()
        viewState.hideLoading()
    }

    private fun showRates() {
        // STAR shows the details and CHARGE hides them; other kinds leave detail visibility as it
        // was.
        val rateList = when (kind) {
            Rate.Kind.STAR -> {
                viewState.showRateDetails()
                locationModel.starRates
            }
            Rate.Kind.CHARGE -> {
                viewState.hideRateDetails()
                locationModel.chargeRates
            }
            else -> locationModel.normalRates
        }
        viewState.showRates(rateList.toMutableList())
    }

    fun onRateSelected(rate: Rate) {
        locationModel.rate = rate
        checkLoginAndProceed()
    }

    private fun showProgressSteps() {
        // The slot count from the model becomes the number of progress steps in the view.
        val layoutSlots = locationModel.countLayoutSlots()
        viewState.initProgressSteps(layoutSlots)
    }

    private fun navigateToSessionScreen() {
        val sessionType = ProfileSessionType.BY_RATE
        // A known parking time leads to the session screen; without one, the user goes to the
        // purchase confirmation.
        if (locationModel.parkingTimeId != null) {
            router.navigateTo(Screens.ProfileSessionScreen(sessionType))
        } else {
            router.navigateTo(Screens.PurchaseSesConfirmScreen(sessionType))
        }
    }
}
