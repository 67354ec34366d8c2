/*
 * Drives the rates screen. On first attach it either reloads the active parking time and then the
 * rates, or shows the rates the location model already holds. It then routes the user from a
 * picked rate or an endless session toward a session screen. The chosen type is kept in
 * sessionType and read by navigateToSessionScreen, so selectRate, onNotLoggedReturn and the
 * endless path set it before navigating. Rx work is collected in compositeDisposable, while the
 * account-change subscription is filed in the Events registry under this presenter and is
 * unregistered in onDestroy.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import androidx.annotation.VisibleForTesting
import app.events.AccountChangedEvent
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.Rate
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.base.RxPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import app.parking.DoNotShowAgainPrefs
import app.parking.ParkingFlowPresenter
import app.parking.PreferenceChecker
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber
import app.parking.view.RateView

@InjectViewState
class RatesStructurePresenter(
    private val locationModel: ParkingFlowPresenter,
    private val authModel: PreferenceChecker,
    private val startStopInstructionModel: DoNotShowAgainPrefs,
    private val router: Router
) : RxPresenter<RateView>() {

    /**
     * Defaults to BY_RATE and is read only when navigateToSessionScreen builds the target screen.
     */
    private var sessionType: ProfileSessionType = ProfileSessionType.BY_RATE

    fun startEndlessSession() {
        // The endless flow continues directly only when the instruction screen is marked
        // do-not-show-again; otherwise the how-it-works screen opens and sessionType stays
        // unchanged.
        if (startStopInstructionModel.isDoNotShowAgain) {
            sessionType = ProfileSessionType.BY_ENDLESS
            navigateToChooseRate()
        } else {
            router.navigateTo(Screens.StartStopHowWorkScreen)
        }
    }

    fun selectRate(rate: Rate) {
        // Returns silently when the first element of the availability pair is true or the location
        // is a competitor's; in that case no rate is stored and no event is logged.
        if (locationModel.checkPaymentAvailability(locationModel.hasParkingTimeId()).first || locationModel.isCompetitorLocation()) return

        logEvent("CLICK_RATE_SESSION")

        locationModel.rate = rate
        sessionType = ProfileSessionType.BY_RATE
        navigateToChooseRate()
    }

    @VisibleForTesting
    fun navigateToChooseRate() {
        // With a stored value, navigation waits for a one-second timer on the main thread. The
        // continue button is hidden on subscribe, and showRatesEmpty runs whether the chain
        // completes, fails or is disposed. Errors are swallowed.
        if (authModel.hasStoredValue()) {
            addDisposable(compositeDisposable,
                Completable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .andThen(Completable.fromAction { navigateToSessionScreen() })
                    .doOnSubscribe { viewState.hideContinueButton() }
                    .doFinally { viewState.showRatesEmpty() }
                    .subscribeBy(onError = {}, onComplete = {}))
        } else {
            // Otherwise navigation is handed to the view; onNotLoggedReturn later resumes with
            // BY_RATE and goes straight to the session screen without the timer.
            logEvent("NOT_LOGGED_IN_SELECT_RATE")
            viewState.navigateToNext()
        }
    }

    fun onNotLoggedReturn() {
        logEvent("NOT_LOG_SUCCESS_RETURN_TO_PURCHASE")
        sessionType = ProfileSessionType.BY_RATE
        navigateToSessionScreen()
    }

    @VisibleForTesting
    fun navigateToSessionScreen() {
        (locationModel.parkingTimeId != null).let {
            when (it) {
                true -> router.navigateTo(Screens.ProfileSessionScreen(sessionType))
                else -> router.navigateTo(Screens.PurchaseSesConfirmScreen(sessionType))
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // When a parking time id exists or no rates are held, the active parking time is loaded
        // first, passing -1 if the id is null. refreshRates runs in doFinally, so rates are
        // refetched even if that load fails. Otherwise the held rates are shown at once.
        if (locationModel.hasParkingTimeId() || locationModel.rates.isEmpty()) {
            addDisposable(
                compositeDisposable,
                locationModel.loadActiveParkingTime(locationModel.parkingTimeId ?: -1)
                    .ignoreElement()
                    .doFinally { refreshRates() }
                    .subscribeBy(
                        onError = Timber::e,
                        onComplete = {}
                    )
            )
        } else loadAllRates()

        subscribeToAccountChanges()
        updateProgressSteps()
        updateSessionOptions()

        logLocationName()
    }

    override fun attachView(view: RateView?) {
        super.attachView(view)
        // Runs on every attach, not only the first, so a recreated view gets the color theme
        // again.
        showColorTheme()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with subscribeToAccountChanges, which files its disposable under this presenter.
        Events.unregister(this)
    }

    fun openEditRatesWebView(){
        // Replaces the current screen rather than pushing a new one; nothing happens when location
        // is null.
        locationModel.location?.let { router.replaceScreen(Screens.WebViewScreen(it.editRatesUrl)) }
    }

    /**
     * Account-change refreshes pass false, which skips the loader, the title hiding and the empty
     * state. loadAllRates runs only on successful completion; errors are only logged.
     */
    @VisibleForTesting
    fun refreshRates(needShowLoader: Boolean = true) {
        addDisposable(
            compositeDisposable,
            locationModel.loadRates()
                .doOnSubscribe { if (needShowLoader) {
                    viewState.showLoading()
                    viewState.hideTitle()
                } }
                .doAfterTerminate {
                    // doAfterTerminate runs after completion or error, but not on disposal, so a
                    // disposed load leaves the loader state untouched.
                    if (needShowLoader) {
                        viewState.hideLoading()
                        viewState.showEmptyState()
                    }
                }
                .subscribeBy(
                    onError = Timber::e,
                    onComplete = { loadAllRates() }
                )
        )
    }

    @VisibleForTesting
    fun loadAllRates() {
        // Each section independently chooses between showing its rates and a fallback view call,
        // so their order carries no dependency.
        showDefaultRates()
        showRecommendedRates()
        showSecondaryRates()
        showPurchaseRates()
    }

    @VisibleForTesting
    fun showDefaultRates() {
        val normal = locationModel.normalRates
        if (normal.isNullOrEmpty()) {
            viewState.hideProgressSteps()
        } else {
            viewState.showRates(normal)
        }
    }

    @VisibleForTesting
    fun showRecommendedRates() {
        val shortRates = locationModel.starRates
        // Short rates need both a non-empty list and available payment; for example, a non-empty
        // list with payment unavailable shows the complete button instead.
        if (shortRates.isNotEmpty() && locationModel.isPaymentAvailable()) {
            viewState.showShortRates(shortRates)
        } else {
            viewState.showCompleteButton()
        }
    }

    @VisibleForTesting
    fun showSecondaryRates() {
        val special = locationModel.specialRates
        if (special.isNullOrEmpty()) {
            viewState.hideButtons()
        } else {
            viewState.showMonthlyRates(special)
        }
    }

    @VisibleForTesting
    fun showPurchaseRates() {
        val dailyRate = locationModel.chargeRates
        if (dailyRate.isNotEmpty() && locationModel.isPaymentAvailable()) {
            viewState.showDailyRates(dailyRate)
        } else {
            viewState.hideContent()
        }
    }

    @VisibleForTesting
    fun updateProgressSteps() {
        // The step count is 2 with a parking time id, else 1 for a competitor location, else 3.
        // The id check takes precedence over the competitor check.
        val steps = if (locationModel.hasParkingTimeId()) 2 else if (locationModel.isCompetitorLocation()) 1 else 3
        // Progress steps are only shown when there is more than one step
        steps.takeIf { it > 1 }?.let { viewState.initProgressSteps(it) } ?: viewState.hideRatesList()
    }

    @VisibleForTesting
    fun updateSessionOptions() {
        // The continue button needs endless sessions allowed, durations explicitly false and no
        // parking time id. A null location or null flag fails these checks, so it gets the next
        // button.
        if (locationModel.location?.isAllowEndlessSessions == true && (locationModel.location?.isAllowsDurations == false && !locationModel.hasParkingTimeId())) {
            viewState.showContinueButton()
        } else {
            viewState.showNextButton()
        }
    }

    @VisibleForTesting
    fun subscribeToAccountChanges() {
        // Each account change refreshes the rates without the loader.
        val disposable = Events.bus.ofType(AccountChangedEvent::class.java)
            .subscribe {
                refreshRates(false)
            }
        // Subscriptions are grouped per owner
        Events.subscriptions().getOrPut(this) { CompositeDisposable() }.add(disposable)
    }

    @VisibleForTesting
    fun showColorTheme() {
        val locationUrl = locationModel.location?.editRatesUrl
        // The theme is applied only when the location has a non-empty editRatesUrl and a non-null
        // color theme.
        if (locationUrl.isNullOrEmpty().not()) {
            locationModel.location?.colorTheme?.let { viewState.applyColorTheme(it) }
        }
    }

    @VisibleForTesting
    fun logLocationName() {
        locationModel.location?.let { AnalyticsTracker.trackRatesStructureOpened(it.name) }
    }

    @VisibleForTesting
    fun logEvent(event: String) {
        AnalyticsTracker.trackSimpleEvent(event)
    }
}
