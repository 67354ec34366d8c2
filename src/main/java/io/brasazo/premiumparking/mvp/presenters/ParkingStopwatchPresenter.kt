/*
 * Drives the active-parking screen. On first attach it subscribes to the session's parking time
 * and location, reloads both, and starts a one-minute ticker that reloads them again without
 * touching the loading indicator. Every active parking time passed to renderActiveTime restarts
 * the elapsed-time and edit-vehicle streams from its start date and redraws refund, vehicle, promo
 * code, floor and total; an inactive one sends the user to history. User actions (floor, vehicle,
 * promo code, stop, purchase) call the session manager and either push results to the view or post
 * app events. One-shot calls go into compositeDisposable, while the three long-running streams
 * live in their own fields so each can be replaced and is released in onDestroy.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
import app.dto.Session
import app.events.DialogDismissEvent
import app.events.ParkingTimeUpdatedEvent
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date
import moxy.InjectViewState
import app.parking.ParkingSessionManager
import app.analytics.EventSender
import app.parking2.VehicleProvider
import app.parking.view.SessionCheckoutView

/**
 * Every view call goes through the Moxy viewState. The three dependencies supply session data,
 * vehicle lists for the current location, and payment events.
 */
@InjectViewState
class ParkingStopwatchPresenter constructor(
        private val model: ParkingSessionManager,
        private val vacantVehicles: VehicleProvider,
        private val paymentTracking: EventSender
) : RxBasePresenter<SessionCheckoutView>() {

    /**
     * Kept outside compositeDisposable so that it can be replaced whenever a new start time is rendered.
     */
    private var timerDisposable: Disposable? = null
    // Periodically refreshes the parking time.
    private var clockDisposable: Disposable? = null
    /**
     * Kept in its own field so that observeEditVehicleTime can dispose the previous grace-period
     * stream before it starts a new one.
     */
    private var editVehicleDisposable: Disposable? = null
    /**
     * Index into model.getFloors() that is handed to the reminder dialog. It starts at 0 and is
     * updated by selectFloor and renderFloor.
     */
    private var selectedFloorIndex: Int = 0

    /**
     * The order matters: the parking-time subscription starts first, then a reload that also
     * renders, then the minute ticker.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Initialize
        observeParkingTime()
        // Uses the default showLoading = true, so the init loader is hidden once this reload
        // completes or fails.
        refreshParkingTime()
        startTicker()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer, the clock and the edit vehicle stream are not added to compositeDisposable, so they are released here.
        disposeAll(timerDisposable, clockDisposable)
        // Uses a null-safe call because this stream exists only after an active time has been
        // rendered.
        editVehicleDisposable?.dispose()
    }

    /**
     * Subscribe to model parking time stream
     */
    private fun observeParkingTime() {
        // render time
        compositeDisposable += model.loadParkingTime()
                .doOnSubscribe { viewState.showInitLoading() }
                .doOnSuccess { viewState.hideInitLoading() }
                .subscribeBy(
                        onError = {},
                        onSuccess = { time -> renderActiveTime(time) })
        // render location
        compositeDisposable += model.loadLocation()
                .subscribeBy(
                        onError = {},
                        onSuccess = { location -> renderLocation() })
    }


    /**
     * Shows the edit vehicle button until the edit period stream completes
     */
    private fun observeEditVehicleTime(sessionStart: Date) {
        // Without this, each re-render (one per minute tick) would stack another subscription
        // toggling the same button.
        editVehicleDisposable?.dispose()
        // The button is shown at subscription and hidden only on completion. A stream disposed
        // early never hides it, but the replacement calls show again.
        editVehicleDisposable = model.observeGracePeriodRemaining(sessionStart)
                .doOnSubscribe { viewState.showEditVehicleButton() }
                .doOnComplete { viewState.hideEditVehicleButton() }
                .subscribe()
    }

    /**
     * Each emitted triple is converted part by part to Long and passed to updateTimerValue in the
     * same order.
     */
    private fun observeTimer(jodaTime: Date) {
        timerDisposable?.dispose()
        timerDisposable = model.observeElapsedTime(jodaTime)
                .doOnNext { t -> viewState.updateTimerValue(t.first.toLong(), t.second.toLong(), t.third.toLong()) }
                .doOnComplete {
                    // Clearing the field lets the next observeTimer skip disposing a stream that
                    // has already finished.
                    timerDisposable?.dispose()
                    timerDisposable = null
                }
                .subscribe()
    }

    // listeners +++++++++++++++++++++++++++++++


    fun loadParkingTimeById(parkingTimeId: Int) {
        // On success this only redraws the vehicle and posts the updated time; the full re-render
        // is left to whoever handles ParkingTimeUpdatedEvent. The dialog loader is hidden on both
        // success and error.
        compositeDisposable += model.updateParkingTime(parkingTimeId)
                .doOnSubscribe { viewState.showDialogLoading() }
                .doAfterTerminate { viewState.hideDialogLoading() }
                .subscribeBy(
                        onSuccess = {
                            renderVehicle(it.firstVehicle)
                            Events.post(ParkingTimeUpdatedEvent(it))
                        },
                        onError = { handleError(it) }
                )
    }

    /**
     * The caller subscribes; the result is not tracked in compositeDisposable.
     */
    fun checkPromoCode(promoCode: String): Single<ParkingTime> = model.applyPromoCode(promoCode)

    /**
     * With no location known, this shows an unhandled error instead of navigating.
     */
    fun navigateToLocation() {
        model.location
                ?.run {
                    AnalyticsTracker.trackLocationDirection(name)
                    // The coordinates are passed as longitude then latitude, each converted to
                    // Double.
                    viewState.navigateToDirection(longitude.toDouble(), latitude.toDouble())
                }
                ?: viewState.showUnhandledError()
    }

    // Floor selector ++++++++++++++++

    fun openFloorReminder() {
        // toMutableList hands the dialog a new list rather than the model's own.
        viewState.openFloorReminderDialog(model.getFloors().toMutableList(), selectedFloorIndex)
    }

    /**
     * getOrNull turns an out-of-range index, such as 5 with two floors or -1, into a no-op.
     */
    fun selectFloor(newFloorIdx: Int) {
        // get floorName
        // submit to model
        // render selected floor index
        val floor = model.getFloors().getOrNull(newFloorIdx)

        floor?.let { floorName ->
            compositeDisposable +=
                    model.updateParkingFloor(floorName)
                            .subscribeBy(
                                    onSuccess = { session ->
                                        AnalyticsTracker.trackFloorChosen(
                                                session.locationName,
                                                floorName,
                                                session.profileId,
                                                session.orderNumber
                                        )
                                    },
                                    // emit view event
                                    onError = {
                                        viewState.showFloorError()
                                    }
                            )
            // These run right after subscribing and before updateParkingFloor answers. An error
            // only triggers showFloorError, so the chosen floor and index stay as set.
            viewState.hideFloorReminderButton()
            viewState.showSelectedFloor(floorName)
            selectedFloorIndex = newFloorIdx
        }
    }

    fun onPromoCodeClicked() {
        viewState.openApplyPromoCodeDialog()
    }

    fun chooseSessionVehicle() {
        // Returns quietly when there is no parking time or no location id.
        val locationId = model.parkingTime?.locationId ?: return
        // A non-empty list opens the chooser with an ArrayList copy; an empty one goes straight to
        // adding a new vehicle.
        compositeDisposable += vacantVehicles.getAvailableVehicles(locationId.toLong())
                .subscribeBy(
                        onSuccess = {
                            if (it.isNotEmpty())
                                viewState.navigateToChooseSessionVehicleScreen(ArrayList(it))
                            else
                                viewState.navigateToAddNewSessionVehicleScreen()
                        },
                        onError = ::handleError)
    }

    fun openHistory() {
        // Dismissing dialogs before navigating keeps an open dialog from sitting over the history
        // screen.
        Events.post(DialogDismissEvent())
        viewState.navigateToHistoryScreen()
    }

    // session completion ++++++++++++++++++++++++++

    fun stopParking() {
        // Fetches a fresh time rather than trusting the cached one. An active session gets the
        // formatted total and a confirm dialog carrying the raw orderTotal; an ended one gets the
        // receipt dialog.
        compositeDisposable += model.fetchParkingTime()
                .doOnSubscribe { viewState.showDialogLoading() }
                .doAfterTerminate { viewState.hideDialogLoading() }
                .subscribeBy(
                        onError = ::handleError,
                        onSuccess = { time ->
                            if (time.isActive) {
                                viewState.setTotal(model.formatCurrency(time.orderTotal))
                                viewState.openConfirmStopDialog(time.orderTotal)
                                AnalyticsTracker.trackStopDialogOpened("stopwatch")
                            } else {
                                viewState.openViewReceiptDialog()
                            }
                        }
                )
    }

    fun openPurchaseDetails() {
        Events.post(DialogDismissEvent())
        // The dismiss event is posted even when nothing follows. Navigation happens only if both
        // the parking time and its first vehicle exist.
        model.parkingTime
                ?.let { time ->
                    time.firstVehicle?.let { vehicle ->
                        val session = Session(time)
                        viewState.navigateToPurchaseDetailsScreen(session, vehicle)
                    }
                }
    }

    fun completePurchase() {
        // On success the payment is reported first, then the purchase screen opens if a vehicle is
        // known, and the dismiss event is posted either way.
        compositeDisposable += model.endSession()
                .doOnSubscribe { viewState.showDialogLoading() }
                .doAfterTerminate { viewState.hideDialogLoading() }
                .subscribeBy(
                        onError = ::handleError,
                        onSuccess = { session ->
                            payForSession(session)
                            model.parkingTime
                                    ?.firstVehicle
                                    ?.let { vehicle ->
                                        viewState.navigateToPurchaseDetailsScreen(session, vehicle)
                                    }
                            Events.post(DialogDismissEvent())
                        }
                )
    }

    fun saveParkingTime(parkingTime: ParkingTime) {
        // The value is rendered from model.parkingTime after assignment, while the event carries
        // the argument itself.
        model.parkingTime = parkingTime
        model.parkingTime?.let {
            renderActiveTime(it)
        }
        Events.post(ParkingTimeUpdatedEvent(parkingTime))
    }

    // helpers +++++++++++++++++++++++

    @VisibleForTesting
    fun payForSession(session: Session) {
        // Sends the order total as Double and the session key as Long, with the flag fixed to
        // true.
        paymentTracking.send(session.getOrderTotalAmount().toDouble(), session.getSessionKey().toLong(), true)
        AnalyticsTracker.trackStartStopSessionStopped("stopwatch")
    }

    @VisibleForTesting
    fun renderLocation() = model.location?.let {
        viewState.applyColorTheme(it.name, it.colorTheme)
        if (it.advertisingMessage.isNullOrEmpty()) viewState.hideAdMessage()
        else viewState.showAdMessage(it.advertisingMessage!!)
    } ?: viewState.hideAdMessage()

    @VisibleForTesting
    fun refreshParkingTime(showLoading: Boolean = true) {
        // On completion it renders whatever the model now holds. The ticker passes false so that
        // periodic reloads never touch the init loader.
        compositeDisposable += model.loadParkingTimeLocation()
                .doAfterTerminate { if (showLoading) viewState.hideInitLoading() }
                .subscribeBy(
                        onComplete = {
                            model.parkingTime?.let(::renderActiveTime)
                            renderLocation()
                        },
                        onError = ::handleError)
    }

    /**
     * A null vehicle shows the unknown-vehicle state.
     */
    @VisibleForTesting
    fun renderVehicle(vehicle: Vehicle?) = vehicle
            ?.let { viewState.setVehicle(it) }
            ?: viewState.setUnknownVehicle()

    private fun renderActiveTime(time: ParkingTime) {
        // An inactive time found by any reload, including a minute tick, moves the user to
        // history.
        if (time.isActive) {
            observeTimer(time.startsAt)
            observeEditVehicleTime(time.startsAt)
            renderRefund(time.refundedAmount)
            renderVehicle(time.firstVehicle)
            renderPromoCode(time.promoCode)
            renderFloor(time.floorName)
            viewState.setTotal(model.formatCurrency(time.orderTotal))
        } else {
            openHistory()
        }
    }

    private fun renderFloor(floorName: String?) {
        // With no floors configured, the reminder button stays hidden whatever floorName holds.
        if (model.getFloors().isNotEmpty()) {
            if (floorName.isNullOrEmpty()) {
                viewState.showFloorReminderButton()
            } else {
                viewState.hideFloorReminderButton()
                viewState.showSelectedFloor(floorName)
                selectedFloorIndex = model.getFloors().indexOf(floorName)

                // indexOf gives -1 when the saved floor is not in model.getFloors(). For example, with
                // floors [A, B] and the name "C", the index falls back to 0 so the reminder dialog
                // always gets a valid index.
                if (selectedFloorIndex < 0) selectedFloorIndex = 0
            }
        } else {
            viewState.hideFloorReminderButton()
        }
    }

    /**
     * The apply option is shown only while no code is set, whether the code is null or empty.
     */
    private fun renderPromoCode(promoCode: String?) {
        if (promoCode.isNullOrEmpty()) {
            viewState.showApplyPromoCode()
        } else {
            viewState.hideApplyPromoCode()
        }
    }

    private fun renderRefund(refund: Double) {
        // Only a positive refund is shown; for example, 0.0 hides the discount.
        if (refund > 0) {
            viewState.showDiscount(model.formatCurrency(refund))
        } else {
            viewState.hideDiscount()
        }
    }

    /**
     * Each tick runs refreshParkingTime(false), which re-renders the active time and thereby
     * restarts the timer and edit-vehicle streams.
     */
    private fun startTicker() {
        clockDisposable?.dispose()
        clockDisposable = model.observeOneMinuteTicks().doOnNext {
            refreshParkingTime(false)
        }.subscribe()
    }

}
