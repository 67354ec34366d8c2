/*
 * Drives the session-length step of the parking flow. The view picks a fixed duration, an endless
 * session or a rate. Each choice records its data on the shared ParkingFlowPresenter, sets
 * sessionType and calls selectSessionAndNavigate. When authModel has a stored value, that method
 * waits one second on the main thread and then routes to the profile or purchase-confirmation
 * screen; otherwise it asks the view to open rate details, and onLoginReturned resumes later.
 * onFirstViewAttach chooses its set-up path by whether a parking time id exists, and it loads
 * session status and rates through Rx chains kept in compositeDisposable.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
import app.parking.DoNotShowAgainPrefs
import app.parking.ParkingFlowPresenter
import app.parking.PreferenceChecker
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.Rate
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import org.joda.time.DateTime
import ru.terrakok.cicerone.Router
import app.parking.view.RatesView

/**
 * Presenter for Rates screen.
 */
@InjectViewState
class ChooseSessionDurationPresenter(
        private val locationModel: ParkingFlowPresenter,
        private val authModel: PreferenceChecker,
        private val startStopInstructionModel: DoNotShowAgainPrefs,
        private val router: Router) : RxBasePresenter<RatesView>() {

    /**
     * Starts as BY_DURATION and is overwritten by each selection just before navigating;
     * onLoginReturned reuses whatever value the last selection left here.
     */
    private var sessionType = ProfileSessionType.BY_DURATION

    @VisibleForTesting
    fun navigateToNextScreen() {
        // An existing parking time routes to the profile session screen, otherwise to purchase
        // confirmation; both screens carry the current sessionType.
        if (locationModel.parkingTimeId != null) {
            router.navigateTo(Screens.ProfileSessionScreen(sessionType))
        } else {
            router.navigateTo(Screens.PurchaseSesConfirmScreen(sessionType))
        }
    }

    fun selectDuration(addedMinutes: Int) {
        logEvent("CLICK_DURATION_SESSION")
        // The times are written to the shared model before navigating. For example, 90 gives a
        // start of now and an expiry 90 minutes later, both in the market zone.
        setSessionTimes(addedMinutes)
        sessionType = ProfileSessionType.BY_DURATION
        selectSessionAndNavigate()
    }

    fun showExpiryScreen() {
        router.navigateTo(Screens.ChooseSessionExpiryScreen())
    }

    fun selectEndless() {
        // Until the do-not-show-again preference is set, only the how-it-works screen opens and
        // sessionType is left unchanged.
        if (startStopInstructionModel.isDoNotShowAgain) {
            sessionType = ProfileSessionType.BY_ENDLESS
            selectSessionAndNavigate()
        } else {
            router.navigateTo(Screens.StartStopHowWorkScreen)
        }
    }

    fun selectRate(rate: Rate) {
        logEvent("CLICK_RATE_SESSION")
        // The rate is stored on the shared model before sessionType changes and navigation starts.
        locationModel.rate = rate
        sessionType = ProfileSessionType.BY_RATE
        selectSessionAndNavigate()
    }

    fun showRates() {
        // With a parking time id the model picks the target screen; otherwise the fixed rates
        // structure screen opens.
        router.navigateTo(if (locationModel.hasParkingTimeId()) locationModel.resolveRateScreen()
        else Screens.LocationRatesStructureScreen)
    }

    fun loadRates() {
        if (locationModel.hasParkingTimeId()) {
            // Passes false so the rate list is not hidden and reshown; rates are reloaded by
            // refreshAll inside that chain.
            checkSessionStatus(false)
        } else {
            // Without a parking time, rates are refreshed first and shown only on completion;
            // failures go to handleError.
            addDisposable(compositeDisposable, 
                    locationModel.refreshRates().subscribeBy(
                            onError = { handleError(it) },
                            onComplete = { showRateOptions() }
                    )
            )
        }
    }

    fun showStarSpace() {
        router.navigateTo(Screens.StarSpaceScreen)
    }

    @VisibleForTesting
    fun setSessionTimes(addedMinutes: Int) {
        // One captured instant feeds both values, so expiry minus start is exactly addedMinutes.
        val currentTime = DateTime.now()
        locationModel.startTime = locationModel.toMarketTimeZone(currentTime)
        locationModel.expiration = locationModel.toMarketTimeZone(currentTime.plusMinutes(addedMinutes))
    }

    @VisibleForTesting
    fun logEvent(eventName: String) {
        AnalyticsTracker.trackSimpleEvent(eventName)
    }

    fun logSessionSelection() {
        val orderedProductStory = locationModel.summary

        // An empty summary logs nothing and skips the reset below.
        if (!orderedProductStory.isEmpty()) {
            orderedProductStory.let {
                // Drops the last two characters, so a 10-character summary is sent as its first 8;
                // a summary of two or fewer characters is sent unchanged. The substring reads
                // locationModel.summary again rather than it.
                val trimmedStory = if (it.length > 2) {
                    locationModel.summary.substring(0, locationModel.summary.length - 2)
                } else {
                    it
                }

                val locationName = locationModel.location?.name ?: "LocationId == null"

                AnalyticsTracker.trackDoNotPurchaseSesStory(locationName, trimmedStory, locationModel.count)

                // The reset runs only after the story has been tracked.
                locationModel.reset()
            }
        }
    }

    @VisibleForTesting
    fun logLocation() {
        val location = locationModel.location
        if (location != null) {
            AnalyticsTracker.trackChooseSesDurationOpened(location.name)
        }
    }

    @VisibleForTesting
    fun selectSessionAndNavigate() {
        // When logged in, the button is disabled on subscribe and navigation runs after a
        // one-second main-thread timer. doFinally hides the loading on completion, error or
        // disposal, and errors are dropped silently.
        if (authModel.hasStoredValue()) {
            addDisposable(compositeDisposable, 
                    Completable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                            .andThen(Completable.fromAction { navigateToNextScreen() })
                            .doOnSubscribe { viewState.disableRateButton() }
                            .doFinally {
                                viewState.hideRateLoading()
                            }
                            .subscribeBy(
                                    onError = { },
                                    onComplete = { }
                            )
            )
        } else {
            // When not logged in, nothing is navigated here; onLoginReturned later navigates
            // directly, without the timer.
            logEvent("NOT_LOGGED_IN_SELECT_RATE")
            viewState.openRateDetails()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With a parking time the active session and its status are loaded; otherwise the rate and
        // endless options are shown at once. The steps after this branch run in both cases.
        if (locationModel.hasParkingTimeId()) {
            refreshActiveSession()
            checkSessionStatus()
        } else {
            showRateOptions()
            showEndlessOption()
        }

        setupProgressSteps()
        showRatesOption()
        logLocation()
    }

    @VisibleForTesting
    fun showEndlessOption() {
        val location = locationModel.location
        // A null location or a null flag counts as not allowed and shows the hint.
        if (location?.isAllowEndlessSessions == true) {
            viewState.enableRateButton()
        } else {
            viewState.showRateHint()
        }
    }

    @VisibleForTesting
    fun showRatesOption() {
        val rates = locationModel.starRates

        // hide star offers when parkingTimeId exists
        if (!rates.isNullOrEmpty() && !locationModel.hasParkingTimeId()) {
            // The empty state is shown only when star rates exist and there is no parking time id;
            // null or empty rates, or an existing id, lead to the loading state.
            viewState.showRateEmpty()
        } else {
            viewState.showRateLoading()
        }
    }

    fun onLoginReturned() {
        logEvent("NOT_LOG_SUCCESS_RETURN_TO_PURCHASE")
        navigateToNextScreen()
    }

    @VisibleForTesting
    fun checkSessionStatus(refreshRates: Boolean = true) {
        addDisposable(compositeDisposable, 
                locationModel.loadOrderOrParkingTime()
                        .andThen(Completable.defer { locationModel.refreshAll() })
                        .doOnSubscribe {
                            // Only with the default true is the rate list hidden and reshown at
                            // subscription.
                            if (refreshRates) {
                                viewState.hideRateList()
                                viewState.showRateList()
                            }
                        }
                        .doAfterTerminate {
                            // Runs after success or error, but not after disposal.
                            viewState.hideRateHint()
                        }
                        .subscribeBy(
                                onError = { handleError(it) },
                                onComplete = {
                                    val noPaymentRequired = locationModel.checkPaymentAvailability(true)
                                    if (noPaymentRequired.first) {
                                        // When the first element of the payment check is true, the
                                        // title shows its message, or the model's fallback message
                                        // if that is null. Otherwise rate options are shown and
                                        // then showRateError is called.
                                        viewState.showRateTitle(
                                                noPaymentRequired.second ?: locationModel.somethingWrongMessage
                                        )
                                    } else {
                                        showRateOptions()
                                        viewState.showRateError()
                                    }
                                }
                        )
        )
    }

    @VisibleForTesting
    fun showRateOptions() {
        val rates = locationModel.specialRates
        // Rates are shown only when the list is non-empty and the location does not allow rate
        // groups; a null location counts as not allowing them. The view receives a mutable copy.
        if (rates.isNotEmpty() && locationModel.location?.isAllowRateGroups != true) {
            viewState.showRates(rates.toMutableList())
        } else {
            viewState.hideRateEmpty()
        }
    }

    @VisibleForTesting
    fun refreshActiveSession() {
        // Without a parking time id nothing is loaded. The loaded value is discarded through
        // ignoreElement; only a failure has an effect, and it clears the model's vehicle.
        locationModel.parkingTimeId?.let {
            addDisposable(compositeDisposable, 
                    locationModel.loadActiveParkingTime(it.toLong()).ignoreElement()
                            .subscribeBy(
                                    onError = { locationModel.vehicle = null },
                                    onComplete = { }
                            )
            )
        }
    }

    @VisibleForTesting
    fun setupProgressSteps() {
        // The slot count comes from the shared model.
        viewState.initProgressSteps(locationModel.countLayoutSlots())
    }

}
