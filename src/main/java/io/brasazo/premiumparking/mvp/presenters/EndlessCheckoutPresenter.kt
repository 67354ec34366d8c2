/*
 * Runs a start-stop parking checkout screen, keeping its working state in the shared model:
 * vehicle, payment method, parking cost, coupon code, duration and reminder. The presenter writes
 * that state and reads it back. On first attach it loads reminders, rate groups and checkout data,
 * and it starts a timer whose ticks reload the parking cost. Each cost result fans out to the
 * event message, reserved price, promo buttons, wallet image and payment-method views. A purchase
 * starts either from the pay button (startPayment) or from a parsed Google Pay token
 * (onGooglePayTokenParsed), both gated by validatePaymentReady and both finished by
 * subscribeSession. All requests go into compositeDisposable, except the timer, which is held and
 * disposed on its own.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import timber.log.Timber
import analytics.AnalyticsTracker
import app.analytics.EventSender
import app.dto.Reminder
import app.dto.Session
import app.events.CompletePromoCodeApplyEvent
import app.parking.ParkingSessionViewModel
import app.parking.view.RemindersView
import io.brasazo.premiumparking.api.models.CheckoutPaymentInfo
import io.brasazo.premiumparking.api.models.DemoCheckoutPaymentInfo
import io.brasazo.premiumparking.api.models.FakeAddVehicle
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.mvp.common.ErrorConsumer
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import moxy.InjectViewState

@InjectViewState
class EndlessCheckoutPresenter(
    private val model: ParkingSessionViewModel,
    private val paymentTracking: EventSender
) : RxBasePresenter<RemindersView>() {

    /**
     * Held apart from `compositeDisposable` and disposed on its own in onDestroy, so the minute timer
     * stops with the presenter.
     */
    private var refreshSubscription: Disposable? = null

    /**
     * Only sets the market name for analytics; a failure is logged and the view is left unchanged.
     */
    private fun observeMarket() {
        addDisposable(compositeDisposable, model.fetchMarket()
            .subscribeBy(
                onError = Timber.Forest::e,
                onSuccess = {
                    AnalyticsTracker.setMarketName(it.name)
                }

            ))
    }

    @VisibleForTesting
    fun loadPaymentsAndVehicles() {
        // The loaded value is not used here: on success checkActiveSession reads model.vehicle,
        // and the view is asked to check Google Pay availability. The spinner hides after either
        // success or error.
        addDisposable(compositeDisposable, model.fetchCheckoutData()
            .doOnSubscribe { viewState.showPaymentsLoading() }
            .doAfterTerminate { viewState.hidePaymentsLoading() }
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    checkActiveSession()
                    viewState.checkGooglePayAvailability()
                }
            )
        )
    }

    @VisibleForTesting
    fun loadReminders() {
        addDisposable(compositeDisposable, model.fetchStartStopReminders()
            .doOnSubscribe { viewState.showRemindsLoading() }
            .doAfterTerminate { viewState.hideRemindsLoading() }
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = { reminders ->
                    if (reminders.isEmpty()) viewState.hideReminders() else {
                        viewState.submitReminders(reminders)
                        // Unless selectReminder changes it later, this reminder's minutes are what
                        // logSessionCreated reports.
                        model.reminder = reminders.first() // Select The First One by default
                    }
                }
            )
        )
    }

    /**
     * Returns the request without subscribing, so the caller runs it; the result is not written
     * into the model here.
     */
    fun validatePromoCode(promoCode: String): Single<ParkingCost> = model.fetchParkingCost(promoCode)

    fun refreshWalletAndPayment() {
        // Both refreshes run only when demo payment is allowed; otherwise the call does nothing.
        if (model.isDemoPaymentAllowed()) {
            updateWalletImage()
            refreshPaymentMethod()
        }

    }

    @VisibleForTesting
    fun handlePurchaseError(it: Throwable) {
        // Starts as the throwable's message, or empty when it has none; the network and parsed
        // branches overwrite it, while the unhandled branch keeps it.
        var errorMessage = it.message ?: ""

        object : ErrorConsumer() {

            override fun handleNetworkError() {
                viewState.showNetworkError()
                errorMessage = "No Internet Connection"
            }

            override fun handleParsedError(parsedError: String) {
                viewState.showParsedError(parsedError)
                errorMessage = parsedError
            }

            override fun handleUnhandledError() {
                viewState.showUnhandledError()
            }
        }.accept(it)
        // Runs after accept returns, so the failure event carries whatever message the chosen
        // branch has set by then.
        logCreateFailure(errorMessage)
    }

    fun requestGooglePayPayment() {
        // With no formatted total, nothing is tracked and no payment is requested.
        model.formattedTotal()?.let {
            AnalyticsTracker.trackSimpleEvent("GP_LOAD_PAYMENT_DATA_RECEIVED")
            viewState.requestPayment(it)
        }
    }

    fun onGooglePayTokenParsed(id: String) {
        AnalyticsTracker.trackSimpleEvent("GP_TOKEN_PARSED")
        // The token is stored before validation, so it stays in the model even when validation
        // fails and a popup is shown instead of starting the session.
        model.setGPToken(id)
        if (validatePaymentReady()) {
            startGooglePaySession()
        } else {
            viewState.hideProgressDialog()
        }
    }

    fun navigateToPaymentInfo() {
        logStartStopEvent()
        val paymentId = model.paymentMethod?.entityId ?: -11
        // The kind is set on the shared cost object, so the payment info screen receives it; with
        // no cost, nothing is set and null is passed on.
        model.parkingCost?.kind = "start_stop"
        val paymentInfoState =
            if (model.selectedLocation.isDemo) DemoCheckoutPaymentInfo else CheckoutPaymentInfo
        viewState.navigateToPaymentInfoScreen(
            model.parkingCost,
            paymentId,
            model.isPayable(),
            paymentInfoState
        )
    }

    //invoked when a promo code was applied
    fun onLocationEventUpdated(event: CompletePromoCodeApplyEvent) {
        // The model is updated before the refreshes so they read the new values; a non-empty
        // coupon makes updatePromoCodeButtons hide the apply button.
        model.parkingCost = event.parkingCost
        model.couponCode = event.promoCode
        updateReservedPrice(event.parkingCost)
        updateWalletImage()
        refreshPaymentMethod()
    }

    fun showPromoCodeInput() {
        viewState.showPromoCodeInputDialog()
    }

    fun selectRateGroup(minutes: Int) {
        // The duration is stored and the cost is reloaded without the rate spinner; loadRateGroups
        // also matches this value against group ids.
        model.durationMinutes = minutes
        loadParkingCost(false)
    }

    fun selectReminder(reminder: Reminder) {
        // Only stored; logSessionCreated reads its minutes for analytics.
        model.reminder = reminder
    }

    /**
     * Starts a new parking session when payment method and vehicle are ready.
     */
    fun startPayment() {
        // If validation fails, it shows its own popup and no request is made.
        if (validatePaymentReady()) {
            AnalyticsTracker.trackStartStopPayClicked()
            addDisposable(compositeDisposable, subscribeSession(
                model.startPaymentSession()
                    .doOnSubscribe {
                        viewState.showProgressDialog()
                        viewState.setPayButtonState(false)
                    }
                    .doAfterTerminate {
                        viewState.hideProgressDialog()
                        viewState.setPayButtonState(true)
                    }
                    .doOnError { trackFailedPayment() }
            ))
        }
    }

    fun openTermsOfPurchase() {
        // With no terms link on the location, nothing is tracked or opened.
        model.selectedLocation.sessionTermsOfPurchaseLink?.let {
            AnalyticsTracker.trackSimpleEvent("OPEN_TERMS_OF_PURCHASE_SES")
            viewState.navigateToTerms(it)
        }
    }

    /**
     * Loads the vehicle with the given id and makes it the selected one.
     * On failure payments and vehicles are reloaded.
     */
    fun selectVehicle(vehicleId: Int) {
        // Tracked before the fetch, whatever its outcome.
        AnalyticsTracker.trackVehicleAddComplete("start_stop")
        addDisposable(compositeDisposable,
            model.fetchVehicle(vehicleId)
                .subscribeBy(
                    onError = { loadPaymentsAndVehicles() },
                    onSuccess = {
                        model.vehicle = it
                        checkActiveSession()
                    }
                )
        )
    }

    fun navigateToVehicleChoice() {
        // With a vehicle, the chooser gets a one-item list holding it; with none, the add-vehicle
        // screen opens.
        model.vehicle?.let {
            viewState.navigateToChoseVehicleScreen(arrayListOf(it))
        } ?: viewState.navigateToAddNewVehicleScreen()
    }

    @VisibleForTesting
    fun startGooglePaySession() {
        addDisposable(compositeDisposable,
            subscribeSession(
                model.startSessionWithToken()
                    .doOnSubscribe {
                        viewState.showProgressDialog()
                        viewState.setGooglePayEnabled(false)
                    }.doAfterTerminate {
                        viewState.hideProgressDialog()
                        viewState.setGooglePayEnabled(true)
                    }
                    .doAfterSuccess {
                        AnalyticsTracker.trackSimpleEvent("GP_COMPLETE_PAY_START_STOP")
                    }
                    .doOnError {
                        trackFailedPayment()
                        AnalyticsTracker.trackSimpleEvent("GP_FAILURE_PAY_START_STOP")
                    }
            )
        )
    }

    /**
     * Shared end of both purchase paths: on success it logs, vibrates and closes the screen with
     * the order number; on error handlePurchaseError shows the error and logs the failure.
     */
    private fun subscribeSession(singleSession: Single<Session>): Disposable {
        return singleSession.subscribeBy(
            onSuccess = {
                logSessionCreated(it)
                viewState.vibrateOnPurchase()
                viewState.closeScreen(it.orderNumber)
            },
            onError = ::handlePurchaseError
        )
    }

    @VisibleForTesting
    fun logStartStopEvent() {
        AnalyticsTracker.trackChangePaymentOpened("start_stop")
    }

    @VisibleForTesting
    fun logSessionCreated(session: Session) {
        // With no reminder selected, 0 minutes are reported.
        val reminderMinutes = model.reminder?.minutes ?: 0
        AnalyticsTracker.trackReminderStartStop(reminderMinutes)
        AnalyticsTracker.trackSessionPaid(
            model.selectedLocation,
            session,
            model.formatLocation()
        )
    }

    private fun logCreateFailure(errorMessage: String) {
        AnalyticsTracker.trackEventWithMessage(
            "START_STOP_CREATE_FAILURE",
            errorMessage,
            model.selectedLocation.name
        )
    }

    private fun trackFailedPayment() {
        // With no cost loaded, nothing is sent; otherwise the total is sent along with -1 and
        // false.
        model.parkingCost?.let {
            paymentTracking.send(it.total, -1, false)
        }
    }

    @VisibleForTesting
    fun updateReservedPrice(parkingCost: ParkingCost) {
        updatePromoCodeButtons(parkingCost)
        viewState.showReservedPrice(model.formatCurrency(parkingCost.totalWithoutDiscount))
    }

    @VisibleForTesting
    fun updateBlackout() {
        // An active blackout shows its formatted message and disables both pay buttons; with none,
        // the message is hidden and both buttons are enabled.
        val hasBlackout = model.activeBlackout?.let {
            viewState.showBlackout(model.formatBlackoutMessage(it))
            true
        } ?: kotlin.run {
            viewState.hideBlackout()
            false
        }
        updatePayButtons(hasBlackout)
    }

    @VisibleForTesting
    fun updateEventMessage(parkingCost: ParkingCost) {
        var shownMessage = false
        // A null or blank message such as "  " hides the event message.
        parkingCost.message?.takeIf { !it.isBlank()}?.also {
            viewState.showEventMessage(it)
            shownMessage = true
        }
        if (!shownMessage)viewState.hideEventMessage()
    }

    @VisibleForTesting
    fun updatePaymentMethodView(paymentMethod: PaymentMethod) {
        // A Google Pay method gets its own view; any other method is passed to showPaymentMethod.
        if (paymentMethod.isGooglePay) viewState.showGooglePayPaymentMethod() else viewState.showPaymentMethod(
            paymentMethod
        )
    }

    @VisibleForTesting
    fun refreshPaymentMethod() {
        // When no payment method resolves for the cost, the method view is hidden and only the
        // plain pay button is shown.
        model.resolvePaymentForCost()?.let {
            updatePaymentMethodView(it)
            updateGooglePayVisibility(it)
        } ?: run {
            viewState.hidePaymentMethod()
            showPayButtonOnly()
        }
    }

    @VisibleForTesting
    fun updatePromoCodeButtons(parkingCost: ParkingCost) {
        // The apply button shows only when no coupon is stored, a promo code is available and
        // there is no discount yet. For example, with no coupon and a discount of 0, the apply
        // button shows and the discount hides. With coupon "A" and a discount of 2.5, the apply
        // button hides and the formatted 2.5 shows. The discount is shown whenever it is above 0.
        if (model.couponCode.isNullOrEmpty() && parkingCost.isPromoCodeAvailable) {
            if (parkingCost.discountAmount > 0) {
                viewState.hideApplyPromoCodeButton()
                viewState.showDiscount(model.formatCurrency(parkingCost.discountAmount))
            } else {
                viewState.hideDiscount()
                viewState.showApplyPromoCodeButton()
            }
        } else {
            viewState.hideApplyPromoCodeButton()
            if (parkingCost.discountAmount > 0) {
                viewState.showDiscount(model.formatCurrency(parkingCost.discountAmount))
            } else {
                viewState.hideDiscount()
            }
        }
    }

    @VisibleForTesting
    fun loadRateGroups() {
        // A null flag counts as disabled, so the groups are hidden.
        if (model.selectedLocation.isAllowRateGroups == true) {
            addDisposable(compositeDisposable, model.fetchRateGroups()
                .subscribeBy(
                    onError = { viewState.hideRateGroups() },
                    onSuccess = {
                        if (it.isEmpty()) viewState.hideRateGroups()
                        else {
                            // Preselects the first group whose id equals durationMinutes, and
                            // falls back to 0 when there is no match or no duration. For example,
                            // ids [30, 60, 120] with 60 give 1, and with 45 give 0.
                            val selected = it
                                .indexOfFirst { group ->
                                    model.durationMinutes?.let { id ->
                                        group.id == id
                                    } ?: false
                                }
                                .takeIf { it != -1 } ?: 0
                            viewState.showRateGroups(it, selected)
                        }
                    }
                )
            )
        } else {
            viewState.hideRateGroups()
        }
    }


    @VisibleForTesting
    fun updatePayButtons(hasBlackout: Boolean) {
        // Both buttons are enabled exactly when there is no blackout.
        viewState.setPayButtonState(!hasBlackout)
        viewState.setGooglePayEnabled(!hasBlackout)
    }

    @VisibleForTesting
    fun updateGooglePayVisibility(paymentMethod: PaymentMethod) {
        // Google Pay replaces the pay button; any other method shows only the pay button.
        if (paymentMethod.isGooglePay) {
            viewState.showGooglePayButton()
            viewState.hidePayButton()
        } else {
            showPayButtonOnly()
        }
    }

    @VisibleForTesting
    fun updateWalletImage() {
        // The balance and its icon show only when the wallet is sufficient; otherwise the wallet
        // image is hidden.
        if (model.isWalletSufficient()) {
            val balance = model.getWalletBalance()
            viewState.showWalletImage(
                model.formatCurrency(balance),
                model.getWalletIcon(balance)
            )
        } else viewState.hideWalletImage()
    }

    /**
     * Validates payment method and vehicle, before starting new sessions
     * Return:
     * true - everything is correct and session can be started
     * false - something is not ok, please add or update vehicle or payment
     */
    @VisibleForTesting
    fun validatePaymentReady(): Boolean {
        // The first failing check wins, so only one popup shows. A missing payment method passes
        // only when the total is exactly 0.0; a null cost gives null != 0.0 and shows the no-card
        // popup. For example, with no card and a total of 0.0, the expiry check gets null rather
        // than true and passes, leaving the vehicle check.
        return when {
            model.paymentMethod == null && model.parkingCost?.total != 0.0 -> {
                viewState.showNoCardPopup()
                false
            }
            model.paymentMethod?.isCardExpired == true -> {
                viewState.showExpireCardPopup()
                false
            }
            // A FakeAddVehicle placeholder counts as having no vehicle.
            model.vehicle == null || model.vehicle is FakeAddVehicle -> {
                viewState.showNoVehiclePopup()
                false
            }
            else -> {
                true
            }
        }
    }

    @VisibleForTesting
    fun showPayButtonOnly() {
        viewState.hideGooglePayButton()
        viewState.showPayButton()
    }

    @VisibleForTesting
    fun loadParkingCost(showProgress: Boolean = true) {
        addDisposable(compositeDisposable,
            model.fetchParkingCost(model.couponCode)
                .doOnSubscribe {
                    if (showProgress) {
                        viewState.showRateLoading()
                    }
                }
                .doAfterTerminate {
                    if (showProgress) {
                        viewState.hideRateLoading()
                    }
                }
                .subscribeBy(
                    onError = { handleError(it) },
                    onSuccess = {
                        updateEventMessage(it)
                        updateReservedPrice(it)
                        updateWalletImage()
                        refreshPaymentMethod()
                    }
                )

        )
    }

    fun selectPaymentMethod(paymentId: Long, useGooglePay: Boolean) {
        // The useGooglePay flag is passed to setWalletEnabled and the id to setAmount; the cost is
        // then reloaded with the spinner.
        model.setWalletEnabled(useGooglePay)
        model.setAmount(paymentId)
        loadParkingCost()
    }

    /**
     * Shows the selected vehicle and whether another vehicle has an active session.
     */
    @VisibleForTesting
    fun checkActiveSession() {
        // With no vehicle in the model, nothing is shown and no fetch is made.
        model.vehicle?.also {
            viewState.setSelectedVehicle(it)
            addDisposable(compositeDisposable,
                model.fetchVehicleForLocation()
                    .subscribeBy(
                        onError = { viewState.hideActiveSessionWithAnotherVehicle() },
                        onSuccess = { vehicle ->
                            viewState.showActiveSessionWithAnotherVehicle(vehicle)
                        }
                    )
            )

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is held outside compositeDisposable, so it has to be disposed here.
        refreshSubscription?.dispose()
    }

    override fun onFirstViewAttach() {
        // The requests are started in this order but their results can arrive later, whereas
        // updateBlackout sets the pay button states right away.
        super.onFirstViewAttach()
        applyLocationTheme()
        loadReminders()
        loadRateGroups()
        loadPaymentsAndVehicles()
        startRefreshTimer()
        updateBlackout()
        logCheckoutOpened()
        observeMarket()

    }

    private fun logCheckoutOpened() {
        AnalyticsTracker.trackSimpleEvent("OPEN_CHECKOUT_START_STOP")
    }

    private fun startRefreshTimer() {
        // The initial delay of 0 makes the first tick fire at once, which gives the first cost
        // load on attach; later ticks follow every minute. Each tick adds a new subscription to
        // `compositeDisposable`.
        refreshSubscription = Observable.interval(0, 1, TimeUnit.MINUTES)
            .doOnNext { loadParkingCost(false) }
            .subscribe()
    }

    @VisibleForTesting
    fun applyLocationTheme() {
        // The location's name and color theme are both passed to the view.
        viewState.applyColorTheme(
            model.selectedLocation.name,
            model.selectedLocation.colorTheme
        )
    }
}
