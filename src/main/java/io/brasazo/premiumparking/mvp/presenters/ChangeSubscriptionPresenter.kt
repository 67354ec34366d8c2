/*
 * Presenter for a screen where the user changes the rate of the subscription with id
 * subscriptionId, or cancels it. On first view attach it loads the reoccurring rates and shows
 * them with the selected index, shows the end date in the market's time zone and logs an analytics
 * event. Changing the rate, cancelling and opening the cancellation policy each start one Rx
 * request through the model. Each request is added to the shared compositeDisposable and sends
 * errors to handleError. A successful change or cancellation logs an analytics event and navigates
 * back with an update.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import app.parking.Subscription2
import io.brasazo.premiumparking.api.models.ReoccurringRate
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import app.parking.view.CancellationView

@InjectViewState
class ChangeSubscriptionPresenter(
    private val model: Subscription2,
    private val subscriptionId: Long
): RxBasePresenter<CancellationView>() {
    // The upcoming rate, when there is one, counts as the selected rate
    private fun indexOfCurrentRate(ratesList: List<ReoccurringRate>): Int {
        val subscription = model.getSubscription(subscriptionId)
        // The upcoming rate's id wins over reoccurringRateId. If upcoming is 7 and current is 5,
        // the rate with id 7 is selected. A missing subscription gives null and so no match.
        val currentRateId = subscription?.upcomingReoccurringRate?.id ?: subscription?.reoccurringRateId

        for ((i, rate) in ratesList.withIndex()) {
            if (currentRateId != null && rate.id == currentRateId) {
                return i
            }
        }
        // When no rate matches, -1 is passed to showRates as the selected index.
        return -1
    }

    private fun showSubscriptionEndDate() {
        val subscription = model.getSubscription(subscriptionId) ?: return
        // endsAt is converted to the market's zone, so the date shown is local to the market, not
        // to the device.
        val marketDateTime = DateTime(subscription.endsAt)
            .toDateTime(DateTimeZone.forID(subscription.marketTimeZone))

        viewState.showChangeDate(marketDateTime)

        // The cancel button is offered only for a subscription that is not already cancelled.
        if (!subscription.isCancelled) viewState.showCancelBtn()
        else viewState.hideCancelBtn()
    }

    private fun trackOpenChangeSubs() {
        AnalyticsTracker.trackEventWithProfileId("OPEN_CHANGE_SUBS")
    }

    private fun loadRates() {
        compositeDisposable += model.getReoccurringRates(subscriptionId)
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    viewState.showRates(it, indexOfCurrentRate(it))
                }
            )
    }

    override fun onFirstViewAttach() {
        loadRates()
        showSubscriptionEndDate()
        trackOpenChangeSubs()
    }

    fun cancelSubscription(reason: String) {
        compositeDisposable += model.cancelSubscription(subscriptionId, reason)
            .doOnSubscribe { viewState.hideCancelBtn(); viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress(); viewState.showCancelBtn() }
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    AnalyticsTracker.trackSubscriptionCancelled(subscriptionId)
                    viewState.navigateBackWithUpdate()
                }
            )
    }

    fun requestCancelConfirmation() {
        viewState.showCancelConfirmPopup()
    }

    fun changeRate(rateId: Long) {
        compositeDisposable += model.changeReoccurringRate(subscriptionId, rateId)
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    AnalyticsTracker.trackSubscriptionChanged(subscriptionId, rateId)
                    viewState.navigateBackWithUpdate()
                }
            )
    }

    fun enableConfirmButton() {
        viewState.activateConfirmButton()
    }

    fun loadCancellationPolicy() {
        // Unlike the other requests, this one shows no progress indicator.
        compositeDisposable += model.getCancellationPolicy(subscriptionId).subscribeBy(
            onError = ::handleError,
            onSuccess = {
                if (it.isNotBlank()) {
                    AnalyticsTracker.trackSimpleEvent("OPEN_CANCEL_SUBSCRIPTION_POLICY")
                    viewState.navigateToCancellationPolicyRules(it)
                } else {
                    // Blank policy text is treated as an error instead of opening an empty rules
                    // screen.
                    viewState.showUnhandledError()
                }
            }
        )
    }
}
