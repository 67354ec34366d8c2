/*
 * Drives an active parking card's countdown. Binding or restarting an active parking time computes
 * the milliseconds left until it expires and streams the manager's countdown triples into the
 * view. When the countdown ends, it waits a short delay, asks the manager to refresh expiry, then
 * hides the session end on the main thread. The single expiryTimer subscription is the shared
 * state: a new countdown starts only when it is null or disposed, so restartTimer disposes it
 * first and onDestroy disposes it last.
 */
package io.brasazo.premiumparking.mvp.presenters

import android.annotation.SuppressLint
import analytics.AnalyticsTracker
import androidx.annotation.VisibleForTesting
import app.parking.ParkingTimeManager
import app.parking.view.ExtendSessionView
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.mvp.presenters.base.ParkingCardPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

class ActiveParkingCardPresenter(
        parkingTime: ParkingTime?, pageIndex: Int, pageSelected: Boolean, parkingTimeModel: ParkingTimeManager)
    : ParkingCardPresenter<ExtendSessionView>(parkingTime, pageIndex, pageSelected, parkingTimeModel) {
    private var expiryTimer: Disposable? = null

    /**
     * Disposing first lets startCountdown run again, since it skips while a timer is live. An
     * inactive time leaves the current timer untouched.
     */
    fun restartTimer(parkingTime: ParkingTime) {
        if (parkingTime.isActive) {
            expiryTimer?.dispose()
            startCountdown(parkingTime.expires)
        }
    }

    override fun bindParkingTime(parkingTime: ParkingTime) {
        super.bindParkingTime(parkingTime)
        // Unlike restartTimer this does not dispose, so a countdown that is already running keeps
        // its old end time.
        if (parkingTime.isActive) {
            startCountdown(parkingTime.expires)
        }
        showParkingKind(parkingTime)
    }

    override fun onDestroy() {
        super.onDestroy()
        expiryTimer?.dispose()
    }

    fun openExtendSession() {
        currentParkingTime()?.run {
            // Only sessions can be extended; other kinds do nothing and send no analytics event.
            if (isSession) {
                viewState.navigateToExtendSessionScreen(locationId, parkingTimeId.toLong(), rateGroupId)
                AnalyticsTracker.trackExtendSessionClicked("YELLOW_BANNER")
            }
        }
    }

    @SuppressLint("CheckResult")
    @VisibleForTesting
    fun startCountdown(endTime: Date) {
        // Stops two countdowns from updating the same view at once.
        if (expiryTimer == null || expiryTimer?.isDisposed == true) {
            // Remaining time in milliseconds, for example an expiry at 10:05:00 read at 10:00:00
            // gives 300000.
            val duration = DateTime(endTime).minus(DateTime.now().millis).millis
            expiryTimer = parkingTimeModel.countdownFromMillis(duration)
                    .doOnNext { viewState.updateTimerValue(it.first, it.second, it.third) }
                    .ignoreElements()
                    .andThen(CompletableSource {
                        // The observer is never signalled, so the countdown chain ends here
                        expiryTimer?.dispose()
                        Completable.timer(TIMER_DELAY, TimeUnit.MILLISECONDS)
                                .doOnComplete { parkingTimeModel.subscribeExpiry() }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(onError = {}, onComplete = { viewState.hideSessionEnd() })
                    })
                    .subscribe()
        }
    }

    override fun showOrderNumber() {
        currentParkingTime()?.run {
            viewState.showRemainingMinutes(orderNumber)
        }
    }

    @VisibleForTesting
    fun showParkingKind(it: ParkingTime) {
        if (it.isSession) {
            viewState.showSessionExtended()
        } else {
            viewState.showSessionError()
        }
    }

    companion object {
        // Pause in milliseconds after the countdown ends before the expiry is refreshed
        private const val TIMER_DELAY = 1200L
    }
}
