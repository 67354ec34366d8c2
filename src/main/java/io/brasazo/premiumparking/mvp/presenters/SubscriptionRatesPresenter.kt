/*
 * Runs the recurring-rate screen of the parking flow, reading and writing shared flow state on
 * locationModel. On first attach it sets the progress step count, either refreshes the rates
 * (subscription time type) or shows the rates already held, and logs the screen view. Picking a
 * rate stores it and leads either to purchase confirmation or to the view's next screen.
 */
package io.brasazo.premiumparking.mvp.presenters

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
import app.parking.ParkingFlowPresenter
import app.parking.PreferenceChecker
import app.parking.view.ReoccurringRatesView
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.ReoccurringRate
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class SubscriptionRatesPresenter(
        private val locationModel: ParkingFlowPresenter,
        private val authModel: PreferenceChecker,
        private val router: Router
) : RxBasePresenter<ReoccurringRatesView>() {

    companion object {
        private const val LOGIN_SIGN_IN_SHOW = "NOT_LOG_IN_SHOW_SIGN_IN_SCREEN"
        private const val RETURN_PURCHASE_CLICKED = "NOT_LOG_SUCCESS_RETURN_TO_PURCHASE"
    }

    private fun updateProgressSteps() {
        // The flow has one step fewer when payment methods already exist: a non-empty list gives 3
        // steps, an empty one gives 4.
        val stepsNum = if (locationModel.paymentMethods.isNotEmpty()) 3 else 4
        viewState.initProgressSteps(stepsNum)
    }

    fun returnToPurchase() {
        logEvent(RETURN_PURCHASE_CLICKED)
        openPurchaseConfirmScreen()
    }

    @VisibleForTesting
    fun startSubscription() {
        // Progress is shown on subscribe and hidden after either completion or error; only on
        // completion are the refreshed rates pushed to the view.
        addDisposable(compositeDisposable, locationModel.refreshReoccurringRates()
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                        onError = ::handleError,
                        onComplete = { showRates() }
                )
        )
    }

    fun onSubscribeClicked() {
        // Puts the view in its empty state before the reload starts.
        viewState.showEmpty()
        startSubscription()
    }

    @VisibleForTesting
    fun openPurchaseConfirmScreen() {
        router.navigateTo(Screens.PurchaseSubConfirmScreen)
    }

    fun onRateSelected(selectedRate: ReoccurringRate) {
        // The choice is stored on locationModel in both branches, before deciding where to go
        // next; a stored value in authModel skips the sign-in path and its event.
        locationModel.reoccurringRate = selectedRate
        if (authModel.hasStoredValue()) {
            openPurchaseConfirmScreen()
        } else {
            logEvent(LOGIN_SIGN_IN_SHOW)
            viewState.navigateToNextScreen()
        }
    }

    @VisibleForTesting
    fun logEvent(event: String) {
        AnalyticsTracker.trackSimpleEvent(event)
    }

    @SuppressLint("VisibleForTests")
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateProgressSteps()

        // Only the subscription time type fetches fresh rates; any other type shows whatever
        // reoccurringRates currently holds.
        if (locationModel.parkingTimeType == ParkingTimeType.SUBSCRIPTION) {
            startSubscription()
        } else {
            showRates()
        }

        trackLocationView()
    }

    fun trackPurchase() {
        val summary = locationModel.summary
        // Nothing is tracked or reset when the summary is empty; a missing location is reported
        // with a fixed placeholder name instead of its name.
        if (summary.isNotEmpty()) {
            AnalyticsTracker.trackDoNotPurchaseSubStory(
                    locationModel.location?.name ?: "LocationId == null", summary, locationModel.count)
            locationModel.reset()
        }
    }

    @VisibleForTesting
    fun trackLocationView() {
        // No event is sent when no location is set.
        locationModel.location?.let {
            AnalyticsTracker.trackChooseSubRateOpened(it.name)
        }
    }

    @VisibleForTesting
    fun showRates() {
        viewState.showReoccurringRates(locationModel.reoccurringRates)
    }

}
