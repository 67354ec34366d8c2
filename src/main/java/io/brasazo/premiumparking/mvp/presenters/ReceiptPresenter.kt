/*
 * Drives a parking receipt screen: it loads a parking time through the view model, renders it into
 * many view-state calls, and runs user actions such as changing vehicles, applying promo codes,
 * e-mailing receipts, picking a floor and buying again. Most async actions are Rx chains that show
 * and hide a loading indicator around the request, send failures to handleError, and are added to
 * compositeDisposable. onFirstViewAttach renders the result of loadParkingTime and then calls
 * refreshReceipt. renderReceiptFor stores the parking time in receiptModel, and later actions read
 * it from there. The session timer and grace-period countdowns live in their own disposables, so
 * re-rendering replaces them instead of stacking them, and onDestroy disposes them.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import analytics.TimeFormatter
import app.parking2.VehicleProvider
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.getParkingLocationInfo
import io.brasazo.premiumparking.api.models.lists.VehicleList
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import org.joda.time.DateTime
import app.parking.ParkingTimeViewModel
import app.parking.DateFormatter
import org.joda.time.DateTimeZone
import app.parking.view.ParkingCheckoutView2
import java.util.Date

@InjectViewState
class ReceiptPresenter(
    private val receiptModel: ParkingTimeViewModel,
    private val locationVehiclesInteractor: VehicleProvider
) : RxBasePresenter<ParkingCheckoutView2>() {

    /**
     * Running session countdown. It is replaced on each render and set to null when the countdown
     * completes.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Grace-period countdown during which the session vehicle can still be edited. It is replaced
     * on each render.
     */
    private var gracePeriodDisposable: Disposable? = null
    /**
     * Index into receiptModel.getFloors(), 0 when nothing matches.
     */
    private var floorIndex: Int = 0
    /**
     * Set only by selectFloor. notifyParkingTimeChanged reports nothing until a floor has been
     * picked through this presenter.
     */
    private var floorSelected: Boolean = false

    /**
     * Returns the request without subscribing, so the caller owns the subscription and its
     * disposal.
     */
    fun validatePromoCode(promoCode: String): Single<ParkingTime> {
        return receiptModel.applyPromoCode(promoCode)
    }

    /**
     * Evaluates to null and does nothing when findVehicle finds no vehicle with this id. On
     * success it shows the updated vehicle and reports the new order number.
     */
    fun changeVehicle(vehicleId: Int) = receiptModel.findVehicle(vehicleId)?.let { vehicle ->
        addDisposable(
            compositeDisposable,
            receiptModel.updateParkingVehicle(vehicle).doOnSubscribe {
                viewState.showLoadingDialog()
            }.doAfterTerminate {
                viewState.hideLoadingDialog()
            }.subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    viewState.setVehicle(it.firstVehicle)
                    viewState.parkingTimeChangeResult(it.orderNumber)
                }
            )
        )
    }

    /**
     * With updatePrev true, the order number is also reported as a change result after
     * re-rendering. The loading indicator is hidden only if a parking time is stored once the
     * request ends.
     */
    fun refreshReceipt(updatePrev: Boolean = false) {
        addDisposable(
            compositeDisposable,
            receiptModel.refreshParkingTime()
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { if (receiptModel.parkingTime != null) viewState.hideLoading() }
                .subscribeBy(
                    onError = this::handleError,
                    onComplete = {
                        receiptModel.parkingTime?.apply {
                            renderReceiptFor(this)
                            if (updatePrev) {
                                viewState.parkingTimeChangeResult(orderNumber)
                            }
                        }
                    }
                )
        )
    }

    private fun scheduleTimer(endDate: Date) {
        // Disposing the previous timer keeps repeated renders from running two countdowns that
        // both write to the view.
        timerDisposable?.dispose()
        // Remaining milliseconds are endDate minus now. For example, an end of 10:30 at 10:00
        // gives 1,800,000. splitDuration turns this into a stream of three-part values that is
        // passed to updateTimerValue.
        timerDisposable = receiptModel.splitDuration(DateTime(endDate).minus(DateTime.now().millis).millis)
            .doOnSubscribe { viewState.showTimeRemainder() }
            .doOnNext { viewState.updateTimerValue(it.first, it.second, it.third) }
            .doOnComplete { timerDisposable = null; viewState.hideTimeRemainder() }
            .subscribe()
    }

    private fun scheduleGracePeriod(startDate: Date) {
        gracePeriodDisposable?.dispose()
        // Grace period in minutes, 15 when the location does not define one
        val expirationDelay = receiptModel.currentLocation?.gracePeriod?.toInt() ?: 15
        // For example, a start of 10:00 with the default 15 minutes gives an end of 10:15.
        val endDate = DateTime(startDate).plusMinutes(expirationDelay)
        // While the countdown emits, the session vehicle stays editable. On completion, editing is
        // hidden, and the edit-info message is shown only if the session is still active.
        gracePeriodDisposable = receiptModel.observeCountdown(endDate)
            .doOnNext {
                viewState.showEditSessionVehicle()
                viewState.hideEditVehicleInfo()
            }
            .doOnComplete {
                viewState.hideEditSessionVehicle()
                // Comparing with true treats a missing parking time as not active.
                if (receiptModel.parkingTime?.isActive == true) {
                    viewState.showEditVehicleInfo(expirationDelay)
                }
            }
            .subscribe()
    }

    private fun isExpiredOrCancelled(parkingTime: ParkingTime): Boolean {
        return parkingTime.isExpired || parkingTime.isCancelled
    }

    fun extendSession() {
        // Does nothing when no parking time is loaded.
        receiptModel.parkingTime?.let {
            AnalyticsTracker.trackExtendSessionClicked("session_receipt")
            viewState.navigateToExtendSessionScreen(it.locationId, it.parkingTimeId.toLong(), it.rateGroupId)
        }
    }

    fun showPurchaseDetailsFor(parkingTime: ParkingTime) {
        // The given parking time becomes the current one for all later actions. With purchase
        // details the promo button is hidden; without them it is shown.
        receiptModel.parkingTime = parkingTime
        receiptModel.parkingTime?.purchaseDetails?.let {
            viewState.showPurchaseDetails(it)
            viewState.hideApplyPromoCodeButton()
        } ?: run {
            viewState.showApplyPromoCodeButton()
        }
    }

    fun openPromoCodePopup() {
        viewState.showPromoCodePopup()
    }

    fun notifyParkingTimeChanged() {
        // Only sessions report a change. Reservations, and any call before a floor is selected,
        // are ignored.
        if (floorSelected) {
            receiptModel.parkingTime?.takeIf { it.isSession }?.apply {
                viewState.parkingTimeChangeResult(orderNumber)
            }
        }
    }

    fun checkout() {
        // A null from prepareCheckout ends the call with no loading and no navigation.
        val singleCheckout = receiptModel.prepareCheckout() ?: return
        singleCheckout.doOnSubscribe { viewState.showBuyAgainLoading() }
            .doAfterTerminate { viewState.hideBuyAgainLoading() }
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    AnalyticsTracker.trackBuyAgain(
                        it.location.name, it.rateId.toString(), it.startTime, it.endTime,
                        it.duration, it.parkingTime.marketTimeZone, it.parkingTime.orderNumber, it.parkingTime.orderTotal
                    )
                    when {
                        // Order matters: a location that requires a promo-code purchase wins over
                        // an endless parking time. Comparing with true treats a null flag as
                        // false.
                        it.location.isPromoCodePurchaseRequired == true -> viewState.navigateToCondoLocationScreen(it)
                        it.parkingTime.isEndless -> viewState.navigateToEndlessCheckoutScreen(it)
                        else -> viewState.navigateToCheckoutScreen(it)
                    }
                }
            ).addTo(compositeDisposable)
    }

    fun cancelReservation() = receiptModel.parkingTime?.let {
        viewState.navigateToCancelReservationScreen(it.parkingTimeId.toLong())
    }

    fun sendEmailReceipt(resultCode: Int?, email: String?) {
        // Only result code 7002 is handled. Other codes, and a missing parking time, end here with
        // no message.
        val parkingTime = receiptModel.parkingTime ?: return
        // 7002 is the result code that carries the entered e-mail address
        if (resultCode == 7002) {
            // Trims characters up to and including space from both ends. A null email becomes
            // empty and then fails the length check.
            val newEmail = email?.trim { it <= ' ' } ?: ""
            // The length must exceed 1, so a single character gets email_error.
            if (newEmail.length > 1) {
                // Sessions resend the receipt, while reservations update the stored e-mail
                // instead.
                val request = if (parkingTime.isSession) {
                    receiptModel.resendParkingEmail(newEmail)
                } else {
                    receiptModel.updateParkingEmail(newEmail)
                }
                addDisposable(
                    compositeDisposable,
                    request
                        .doOnSubscribe { viewState.showLoadingDialog() }
                        .doAfterTerminate { viewState.hideLoadingDialog() }
                        .subscribeBy(
                            onError = this::handleError,
                            onComplete = {
                                AnalyticsTracker.trackSendReceipt(
                                    if (parkingTime.isSession) "session_receipt" else "reservation_receipt"
                                )
                                viewState.showMessage(R.string.receipt_sent_success)
                            }
                        )
                )
            } else {
                viewState.showMessage(R.string.email_error)
            }
        }
    }

    /**
     * Skipped when there is no parking time or location id. An empty vehicle list leads to the
     * add-vehicle screen instead of the chooser.
     */
    fun chooseSessionVehicle() = receiptModel.parkingTime?.locationId?.let {
        addDisposable(
            compositeDisposable,
            locationVehiclesInteractor.getAvailableVehicles(it.toLong())
                .doOnSubscribe { viewState.showLoadingDialog() }
                .doAfterTerminate { viewState.hideLoadingDialog() }
                .subscribeBy(onError = ::handleError, onSuccess = {
                    if (it.isNotEmpty()) {
                        viewState.navigateToChooseSessionVehicleScreen(ArrayList(it))
                        AnalyticsTracker.trackChangeVehicleOpened("session_receipt")
                    } else {
                        viewState.navigateToAddNewSessionVehicleScreen()
                        AnalyticsTracker.trackVehicleAddBegin("session_receipt")
                    }
                })
        )
    }

    fun chooseReservationVehicle() {
        // Uses the vehicle already on the parking time when there is one. Otherwise it loads the
        // first vehicle, and a load error opens the add-vehicle screen instead of showing an
        // error.
        receiptModel.parkingTime?.firstVehicle
            ?.apply { viewState.navigateToChooseReservationVehicleScreen(arrayListOf(this)) }
            ?: receiptModel.loadFirstVehicle()
                .subscribeBy(
                    onError = {
                        viewState.navigateToAddReservationVehicleScreen()
                        AnalyticsTracker.trackVehicleAddBegin("reservation_receipt")
                    },
                    onSuccess = { viewState.navigateToChooseReservationVehicleScreen(arrayListOf(it)) }
                ).addTo(compositeDisposable)
    }

    fun showFloorReminder() {
        viewState.showFloorReminderDialog(receiptModel.getFloors(), floorIndex)
    }

    fun selectFloor(position: Int) {
        // getOrNull makes any out-of-range position a no-op.
        receiptModel.getFloors().getOrNull(position)?.also { floor ->
            addDisposable(
                compositeDisposable,
                receiptModel.updateFloor(floor)
                    .subscribeBy(
                        onError = { viewState.showFloorError() },
                        onSuccess = { trackFloorSelected(it, floor) }
                    )
            )
            // The view and floorIndex are updated at once, without waiting for updateFloor. Its
            // result only drives analytics on success or showFloorError on failure.
            viewState.hideFloorReminderButton()
            viewState.showSelectedFloor(floor)
            floorIndex = position
            floorSelected = true
        }
    }

    private fun trackFloorSelected(parkingTime: ParkingTime, floor: String) {
        AnalyticsTracker.trackFloorChosen(
            parkingTime.locationName, floor, parkingTime.profileId, parkingTime.orderNumber
        )
    }

    fun completePurchase() {
        viewState.completePurchaseAction()
    }

    /**
     * Sends only the licence plate. On completion it patches the local parking time to hold just
     * this vehicle and refreshes the reservation edit control.
     */
    fun assignVehicle(vehicleId: Int) = receiptModel.findVehicle(vehicleId)?.let { vehicle ->
        addDisposable(
            compositeDisposable,
            receiptModel.updateVehiclePlate(vehicle.licensePlate)
                .doOnSubscribe { viewState.showLoadingDialog() }
                .doAfterTerminate { viewState.hideLoadingDialog() }
                .subscribeBy(
                    onError = ::handleError,
                    onComplete = {
                        viewState.setVehicle(vehicle)
                        receiptModel.parkingTime?.apply {
                            // Replaces every vehicle on the parking time with a one-entry list.
                            vehicles = VehicleList().apply { add(vehicle) }
                            updateEditReservationVehicle(this)
                            viewState.parkingTimeChangeResult(orderNumber)
                        }
                    }
                )
        )
    }

    fun emailReceipt() {
        // If the profile e-mail fails to load, the dialog still opens with an empty field.
        addDisposable(
            compositeDisposable,
            receiptModel.loadProfileEmail()
                .subscribeBy(
                    onError = { viewState.showEmailReceiptDialog("") },
                    onSuccess = { viewState.showEmailReceiptDialog(it) }
                )
        )
    }

    fun completeCancel() {
        viewState.completeCancelAction()
    }

    override fun onDestroy() {
        super.onDestroy()
        // These two countdowns are not in compositeDisposable, so they are disposed here
        // explicitly.
        disposeAll(timerDisposable, gracePeriodDisposable)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        addDisposable(
            compositeDisposable,
            receiptModel.loadParkingTime(receiptModel.orderNumber)
                .doOnSubscribe { viewState.showLoading() }
                .doOnSuccess { viewState.hideLoading() }
                .subscribeBy(
                    onError = {},
                    onSuccess = { renderReceiptFor(it) }
                )
        )
        // Called right after the first subscription, so both requests may be in flight together,
        // and each renders on success.
        refreshReceipt()
    }

    private fun renderReceiptFor(parkingTime: ParkingTime) {
        val creditCardLabel = parkingTime.cardDescription.orEmpty()
        // Must be set before the update calls, because updatePurchaseDetails reads
        // receiptModel.parkingTime rather than its argument.
        receiptModel.parkingTime = parkingTime
        viewState.apply {
            updateScreenTitle(parkingTime)
            updateLocationInfo(parkingTime)
            updateReceiptTime(parkingTime)
            updateEditReservationVehicle(parkingTime)
            updateSessionButtons(parkingTime)
            updateFloorReminder(parkingTime)
            updatePromoCodeButton(parkingTime)
            updatePurchaseDetails(parkingTime)
            setParkingExpired(parkingTime.isExpired)
            setParkingCancelled(parkingTime.isCancelled)
            setVehicle(parkingTime.firstVehicle)
            setPaymentMethod(creditCardLabel)
            hideLoadingDialog()
        }
    }

    private fun updateLocationInfo(parkingTime: ParkingTime) {
        viewState.setLocationInfo(parkingTime.getParkingLocationInfo())
        viewState.setOrderNumber(parkingTime.orderNumber.toString())
    }

    private fun updateReceiptTime(parkingTime: ParkingTime) {
        val startTime: Date
        val endTime: Date
        val sDuration: Long
        // Sessions use createdAt to expires and start the countdowns, while reservations use
        // startsAt to departureDate. For example, 09:00 to 11:30 gives 9,000,000 ms. The range is
        // shown in the market time zone.
        if (parkingTime.isSession) {
            startTime = parkingTime.createdAt
            endTime = parkingTime.expires
            sDuration = endTime.time - startTime.time
            scheduleGracePeriod(startTime)
            // The grace period runs for every session, but the timer runs only for active ones.
            if (parkingTime.isActive) {
                scheduleTimer(endTime)
            }
        } else {
            startTime = parkingTime.startsAt
            endTime = parkingTime.departureDate
            sDuration = endTime.time - startTime.time
        }
        val zone = DateTimeZone.forID(parkingTime.marketTimeZone)
        val sessionTime = DateFormatter().formatRange(DateTime(startTime, zone), DateTime(endTime, zone))
        viewState.setReceiptTime(sessionTime, TimeFormatter.formatDuration(sDuration))
    }

    private fun updateScreenTitle(parkingTime: ParkingTime) {
        viewState.setScreenTitle(receiptModel.getStatusLabel(parkingTime))
    }

    private fun updateSessionButtons(parkingTime: ParkingTime) {
        // Sessions never show cancel and show buy-again only once expired. Reservations show
        // cancel only when upcoming and not cancelled, and never show buy-again.
        if (parkingTime.isSession) {
            viewState.hideCancelButton()
            if (parkingTime.isExpired) {
                viewState.showBuyAgainButton()
            } else {
                viewState.hideBuyAgainButton()
            }
        } else {
            if (parkingTime.isUpcoming && !parkingTime.isCancelled) {
                viewState.showCancelButton()
                viewState.hideBuyAgainButton()
            } else {
                viewState.hideCancelButton()
                viewState.hideBuyAgainButton()
            }
        }
    }

    private fun updatePromoCodeButton(parkingTime: ParkingTime) {
        // The promo button needs an active parking time with no promo code (null or empty) that is
        // not a validation.
        if (parkingTime.isActive && parkingTime.promoCode.isNullOrEmpty() && !parkingTime.isValidation) {
            viewState.showApplyPromoCodeButton()
        } else {
            viewState.hideApplyPromoCodeButton()
        }
    }

    private fun updateEditReservationVehicle(parkingTime: ParkingTime) {
        // Editable only for a reservation that has a vehicle, is neither expired nor cancelled,
        // and is not yet active.
        if (!parkingTime.isSession && parkingTime.firstVehicle != null
            && !isExpiredOrCancelled(parkingTime) && !parkingTime.isActive
        ) {
            viewState.showEditReservationVehicle()
        } else {
            viewState.hideEditReservationVehicle()
        }
    }

    private fun updateFloorReminder(parkingTime: ParkingTime) {
        if (parkingTime.isSession && receiptModel.getFloors().isNotEmpty()) {
            // A stored floor name is shown, and floorIndex falls back to 0 when the name is not in
            // getFloors. With no floor name, the reminder button is shown instead.
            parkingTime.floorName.takeUnless { it.isNullOrEmpty() }?.also {
                viewState.showSelectedFloor(it)
                floorIndex = receiptModel.getFloors().indexOf(it)
                if (floorIndex < 0) {
                    floorIndex = 0
                }
            } ?: viewState.showFloorReminderButton()
        } else {
            viewState.hideFloorReminderButton()
        }
    }

    private fun updatePurchaseDetails(parkingTime: ParkingTime) {
        // ifEmpty turns empty details into null, so they are hidden just like missing ones. The
        // value comes from receiptModel.parkingTime, which renderReceiptFor has just set.
        receiptModel.parkingTime?.purchaseDetails?.ifEmpty { null }?.let {
            viewState.showPurchaseDetails(it)
        } ?: kotlin.run {
            viewState.hidePurchaseDetails()
        }
    }
}
