/*
 * Drives a PurchaseView for an ongoing parking time that has no fixed end. Each parking time
 * change shows the order total, restarts an elapsed-time ticker and restarts an expiry watcher.
 * The presenter listens on the shared Events bus for dialog dismissals and parking time updates,
 * and files those subscriptions in Events.subscriptions() under itself as the key. Stopping either
 * re-reads the parking time to choose between a confirm-stop dialog and a receipt, or ends the
 * session and navigates to purchase details. The two timer handles are kept apart from
 * compositeDisposable, so onDestroy must release them itself.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
import app.analytics.EventSender
import app.dto.Session
import app.events.DialogDismissEvent
import app.events.HistoryFragmentOpenEvent
import app.events.ParkingTimeUpdatedEvent
import app.parking.ParkingTimeManager
import app.parking.view.PurchaseView
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.base.ParkingCardPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date

class EndlessParkingCardPresenter(
        @VisibleForTesting time: ParkingTime?,
        parkingTimeModel: ParkingTimeManager,
        locationId: Int,
        isPaid: Boolean,
        private val paymentTracking: EventSender,
        private val source: String
) : ParkingCardPresenter<PurchaseView>(time, locationId, isPaid, parkingTimeModel) {

    /**
     * Holds at most one ticker: startTimer disposes the previous one before it replaces this
     * handle.
     */
    private var timerDisposable: Disposable? = null
    private var expiryDisposable: Disposable? = null

    /**
     * Called once from onFirstViewAttach, so each presenter gets one dismiss subscription and one
     * update subscription.
     */
    private fun subscribeToEvents() {
        val dismissDisposable = Events.bus
                .ofType(DialogDismissEvent::class.java)
                .subscribe { viewState.hideSessionEnd() }
        // Event subscriptions are grouped per owner in the shared registry
        var dismissGroup = Events.subscriptions()[this]
        // The group is created only on first use for this owner, so later subscriptions are added
        // to it rather than replacing it.
        if (dismissGroup == null) {
            dismissGroup = CompositeDisposable()
            Events.subscriptions()[this] = dismissGroup
        }
        dismissGroup.add(dismissDisposable)

        val updateDisposable = Events.bus
                .ofType(ParkingTimeUpdatedEvent::class.java)
                .subscribe { onParkingTimeChanged(it.parkingTime) }
        // The lookup finds the group created or found above, so both bus subscriptions end up in
        // the same CompositeDisposable.
        var updateGroup = Events.subscriptions()[this]
        if (updateGroup == null) {
            updateGroup = CompositeDisposable()
            Events.subscriptions()[this] = updateGroup
        }
        updateGroup.add(updateDisposable)
    }

    @VisibleForTesting
    fun startTimer(startDate: Date) {
        // Without this, a second parking time update would leave two tickers writing to the same
        // timer view.
        timerDisposable?.dispose()
        timerDisposable = parkingTimeModel.elapsedSince(startDate)
                .doOnNext { (hours, minutes, seconds) ->
                    viewState.updateTimerValue(hours.toLong(), minutes.toLong(), seconds.toLong())
                }
                .doOnComplete {
                    // Clears the handle of a ticker that has completed, so the field no longer
                    // refers to a finished stream.
                    timerDisposable?.dispose()
                    timerDisposable = null
                }
                .subscribe()
    }

    @VisibleForTesting
    fun startExpiryTimer(expiresAt: Date) {
        expiryDisposable?.dispose()
        // If no parking time is current, a null location id is passed along with the expiry date.
        expiryDisposable = parkingTimeModel.observeExpiry(expiresAt, currentParkingTime()?.locationId)
                .doOnComplete {
                    // Completion of the expiry stream is treated as the session having ended, so
                    // the session-end UI is hidden.
                    viewState.hideSessionEnd()
                    expiryDisposable?.dispose()
                    expiryDisposable = null
                }
                .subscribe()
    }

    fun onDialogDismissed() {
        // The history screen request goes out on the bus before the dialog UI is hidden.
        Events.post(HistoryFragmentOpenEvent())
        viewState.hideSessionEnd()
    }

    override fun showOrderNumber() {
        currentParkingTime()?.also {
            viewState.showMessageRes(it.orderNumber)
        }
    }

    fun stopParking() {
        currentParkingTime()?.also {
            addDisposable(
                compositeDisposable,
                parkingTimeModel.getParkingTime(it.orderNumber)
                        .map { time ->
                            storeParkingTime(time)
                            time
                        }
                        .subscribeBy(
                                onError = { handleError(it) },
                                onSuccess = {
                                    if (it.isActive) {
                                        // Active session: the stop is tracked and confirmation is
                                        // shown with the current order total. Otherwise the
                                        // session is already over and only the receipt is offered.
                                        AnalyticsTracker.trackStopDialogOpened(source)
                                        viewState.openConfirmStopDialog(it.orderTotal)
                                    } else {
                                        viewState.openViewReceiptDialog()
                                    }
                                }
                        )
            )
        }
    }

    fun openPurchaseDetails() {
        currentParkingTime()?.also {
            val vehicle = it.firstVehicle
            // Without a first vehicle nothing happens, and the session-end UI stays visible.
            if (vehicle != null) {
                viewState.navigateToPurchaseDetailsScreen(Session(it), vehicle)
                viewState.hideSessionEnd()
            }
        }
    }

    @VisibleForTesting
    fun trackPaymentSession(session: Session) {
        // The order total is sent as a Double and the session key as a Long, with the flag always
        // true for this endless-session stop.
        paymentTracking.send(
                session.getOrderTotalAmount().toDouble(),
                session.getSessionKey().toLong(),
                true
        )
        AnalyticsTracker.trackStartStopSessionStopped(source)
    }

    fun startPurchase() {
        currentParkingTime()?.also { parkingTime ->
            addDisposable(
                    compositeDisposable,
                    parkingTimeModel.stopEndlessSession(parkingTime.orderNumber)
                            .subscribeBy(
                                    onError = { handleError(it) },
                                    onSuccess = {
                                        trackPaymentSession(it)
                                        val vehicle = parkingTime.vehicles?.firstOrNull()
                                        if (vehicle != null) {
                                            // Navigation happens only when the stopped parking
                                            // time had at least one vehicle, but hideSessionEnd
                                            // runs on every success.
                                            viewState.navigateToPurchaseDetailsScreen(it, vehicle)
                                        }
                                        viewState.hideSessionEnd()
                                    }
                            )
            )
        }
    }

    override fun onParkingTimeChanged(parkingTime: ParkingTime) {
        // The base class handles the new parking time first. The amount, ticker and expiry watcher
        // are then all rebuilt from this object.
        super.onParkingTimeChanged(parkingTime)
        viewState.showAmount(parkingTime.getOrderTotal())
        startTimer(parkingTime.getStartsAt())
        startExpiryTimer(parkingTime.getExpires())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timers are held outside compositeDisposable, so they are released here explicitly.
        disposeAll(timerDisposable, expiryDisposable)
        // Counterpart of subscribeToEvents, which filed the bus subscriptions under this presenter
        // as the key.
        Events.unregister(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToEvents()
    }
}
