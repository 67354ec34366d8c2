/*
 * Handles cancelling a reservation and choosing its refund. On first attach it fetches the refund
 * options for the fixed reservationId and logs an open event. cancelReservation submits the chosen
 * refund kind and reason; on completion it tracks the kind and closes the view with a result. For
 * both requests the loading indicator is shown on subscribe and hidden after either success or
 * error.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.parking.ReservationRefundModel
import moxy.InjectViewState

import app.parking.view.RefundsView

@InjectViewState
class CancelReservationPresenter(
    private val model: ReservationRefundModel,
    private val reservationId: Long
) : RxBasePresenter<RefundsView>() {

    private fun loadRefunds() {
        addDisposable(compositeDisposable, model.fetchRefunds(reservationId)
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = { viewState.showRefunds(it) }
            ))
    }

    /**
     * requestRefund yields only completion, so analytics and exitWithResult run only when the
     * request finishes without error.
     */
    fun cancelReservation(refundKind: String, reason: String) {
        addDisposable(compositeDisposable, model.requestRefund(reservationId, refundKind, reason)
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onError = { handleError(it) },
                onComplete = {
                    AnalyticsTracker.trackReservationRefund(refundKind)
                    viewState.exitWithResult()
                }
            ))
    }

    /**
     * An error and a null or blank link both end in the same unhandled-error state, and no loading
     * indicator is shown for this request.
     */
    fun loadCancellationPolicy() {
        addDisposable(compositeDisposable, model.getCancellationPolicyLink(reservationId)
            .subscribeBy(
                onError = { viewState.showUnhandledError() },
                onSuccess = {
                    if (!it.isNullOrBlank()) {
                        viewState.navigateToCancellationPolicyRules(it)
                    } else {
                        viewState.showUnhandledError()
                    }
                }))
    }

    private fun trackCancelOpened() = AnalyticsTracker.trackEventWithProfileId("OPEN_CANCEL_RESERVATION")

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRefunds()
        trackCancelOpened()
    }
}
