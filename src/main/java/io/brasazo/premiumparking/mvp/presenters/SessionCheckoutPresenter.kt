/*
 * Runs the session checkout screen. It loads vehicles, payment methods, rate groups and the
 * parking cost, then pushes totals, times, promotions and button states to the view, and finally
 * runs the purchase. Shared state lives in SessionCheckoutModel: the selected vehicle, rate id,
 * dates, promo code and current cost. Each Rx result writes into that model before the view is
 * refreshed from it. onFirstViewAttach starts the chain: loading vehicles selects one, then
 * applySelectedVehicle decides whether this is an extension and loads rate groups and cost. A
 * purchase passes canProceedToPay and then either startPurchaseFlow (payment-method model calls)
 * or startPurchase (Google Pay model calls), routed by the extension flag and by whether a rate id
 * or a departure date is set.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import analytics.TimeFormatter
import androidx.annotation.VisibleForTesting
import app.dto.Session
import app.events.ApplyProductsEvents
import app.events.CompletePromoCodeApplyEvent
import app.events.SessionCostEvent
import app.extensions.toEpochMinutes
import flags.FeatureFlags
import app.util.pickFormatter
import io.brasazo.premiumparking.api.models.FakeAddVehicle
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.api.models.enums.ExtendingType
import io.brasazo.premiumparking.api.models.errors.ErrorParkingCostHolder
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.common.ErrorConsumer
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber
import moxy.InjectViewState
import org.joda.time.DateTime
import app.parking.DateFormatter
import app.parking.ParkingFlowPresenter
import app.parking.SessionCheckoutModel
import app.analytics.EventSender
import app.parking.view.PaymentSummaryView

/**
 * A Moxy presenter: every view call goes through viewState, so commands reach the view even when
 * they are issued while it is detached.
 */
@InjectViewState
class SessionCheckoutPresenter(
    private val sessionCheckoutModel: SessionCheckoutModel,
    private val locationModel: ParkingFlowPresenter,
    private val dateTimeFormatterInteractor: DateFormatter,
    private val paymentTracking: EventSender
) : RxBasePresenter<PaymentSummaryView>() {

    /**
     * The one-minute cost refresh started in onFirstViewAttach. It lives outside
     * compositeDisposable, so onDestroy disposes it explicitly.
     */
    private var timerDisposable: Disposable? = null
    /**
     * The current cost request. A non-null value that is not yet disposed means a request is in
     * flight. RxJava marks a lambda Single subscriber disposed once it succeeds or fails, which
     * lets the next loadParkingCost through.
     */
    private var rateDisposable: Disposable? = null
    /**
     * Set when the formatted total is handed to the view for Google Pay, and cleared in
     * onPurchaseConfirmed. The SessionCostEvent handler reads it to choose between the token
     * purchase and the payment-method purchase.
     */
    private var tokenReceived: Boolean = false

    /**
     * Returns null and shows nothing while no cost is loaded. The analytics event is logged only
     * when the details are actually shown.
     */
    fun showRateDetails2() = sessionCheckoutModel.parkingCost?.let {
        viewState.showRateDetails(it, sessionCheckoutModel.selectedLocation.marketID, sessionCheckoutModel.promoCode)

        logEvent("DETAILS_CHECKOUT_SES_VIEWED")
    }

    /**
     * Nothing happens while formattedTotal is null. The flag is set before the view request, so a
     * SessionCostEvent arriving later takes the token route.
     */
    fun requestGooglePayment() {
        sessionCheckoutModel.formattedTotal?.let {
            tokenReceived = true
            AnalyticsTracker.trackSimpleEvent("GP_LOAD_PAYMENT_DATA_RECEIVED")

            viewState.requestPayment(it)
        }
    }

    /**
     * Does nothing when no vehicle is selected, so a purchase without a vehicle never reaches the
     * confirmation screen.
     */
    @VisibleForTesting
    fun navigateToConfirmation(session: Session) = sessionCheckoutModel.selectedVehicle?.let {
        viewState.navigateToSessionConfirmationScreen(session, it)
    }

    fun resetViewState() {
        viewState.clearViewState()
    }

    /**
     * The token is stored first because startPurchase's model calls follow immediately. If a check
     * fails, canProceedToPay has already shown its popup, and only the progress dialog is closed
     * here.
     */
    fun onTokenParsed(id: String) {
        AnalyticsTracker.trackSimpleEvent("GP_TOKEN_PARSED")

        sessionCheckoutModel.setGooglePayToken(id)

        if (canProceedToPay()) {
            startPurchase()
        } else {
            viewState.hideProgressDialog()
        }
    }

    /**
     * A product that is both Peek Travel and a partner sale logs both events.
     */
    fun onPartnerProductClicked(partner: PartnerProduct) {
        Timber.d("Product ${partner.id}")

        FeatureFlags.setPartnerProductOpened(true)

        if (partner.isPeekTravel) {
            AnalyticsTracker.trackSimpleEvent("PEEK_PRODUCT_CLICKED_ANDROID")
        }

        if (partner.isPartnerSale) {
            AnalyticsTracker.trackSimpleEvent("PARTNER_PRODUCT_CLICKED_ANDROID")
        }

        viewState.openPartnerProductsDetailsScreen(
            sessionCheckoutModel.applyChooseCounts(
                partner
            )
        )
    }

    fun navigateToPaymentInfo() {
        logSessionFlow()

        val paymentId = sessionCheckoutModel.defaultPaymentMethod?.entityId ?: -11L

        viewState.navigateToPaymentInfoScreen(
            sessionCheckoutModel.parkingCost,
            paymentId,
            sessionCheckoutModel.canUseWallet(),
            sessionCheckoutModel.checkoutPaymentInfo
        )
    }

    /**
     * The cost and the promo code are written before the refreshes, because every update below
     * reads them from the model. For example, updatePromoCodeButton hides the apply button once
     * promoCode is non-empty.
     */
    fun onPromoCodeApplied(event: CompletePromoCodeApplyEvent) {
        sessionCheckoutModel.parkingCost = event.parkingCost
        sessionCheckoutModel.promoCode = event.promoCode

        updateTotals()
        updatePromotion()
        viewState.hideApplyPromoCodeButton()
        updateWalletImage()
        updatePaymentMethodUi()
        disablePaymentMethodsIfFree()
    }

    fun showPromoCodeDialog() {
        viewState.showPromoCodeInputDialog()
    }

    /**
     * The reload is skipped if a cost request is still running, so a quick second change waits for
     * the next refresh.
     */
    fun changeParkingDuration(groupId: Int) {
        sessionCheckoutModel.selectedRateGroupId = groupId
        loadParkingCost(true)
    }

    fun openWalletScreen() {
        viewState.navigateToWalletScreen()
    }

    /**
     * Bus subscriptions are stored per presenter in Events. Timer and rate disposables are held in
     * their own fields, so both need this explicit cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()

        Events.unregister(this)

        disposeAll(timerDisposable, rateDisposable)
    }

    /**
     * The pay button starts disabled, and updatePayButtonState re-enables it unless a blackout is
     * active. loadPaymentMethods leads on to vehicle selection, rate groups and the first cost
     * load, and the timer only refreshes that cost afterwards.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        sessionCheckoutModel.selectedLocation.run {
            viewState.applyColorTheme(name, colorTheme)
            viewState.showLocationAddress(address)
        }

        viewState.setPayButtonState(false)

        updateProgressSteps()
        updateRateAnalytics()
        updateSessionTimes()
        loadPaymentMethods()
        updatePayButtonState()
        startMinuteTimer()
        loadMarketName()

        subscribeToEvents()
    }

    /**
     * A missing location or link makes this a no-op that returns null, and nothing is logged.
     */
    fun openTermsOfPurchase() = locationModel.location
        ?.sessionTermsOfPurchaseLink
        ?.let {
            logEvent("OPEN_TERMS_OF_PURCHASE_SES")

            viewState.navigateToTerms(it)
        }

    /**
     * On failure, payments and vehicles are reloaded instead, which selects a vehicle again
     * through onVehiclesLoaded.
     */
    fun selectVehicle(vehicleId: Int) {
        AnalyticsTracker.trackVehicleAddComplete("session")

        addDisposable(compositeDisposable, sessionCheckoutModel.getVehicle(vehicleId)
            .subscribeBy(onError = {
                loadPaymentMethods()
            }, onSuccess = {
                sessionCheckoutModel.selectedVehicle = it

                sessionCheckoutModel.vehicles.run {
                    // The contains check relies on Vehicle equality, so a vehicle that is already
                    // in the list is not added twice.
                    if (!contains(it)) add(it)

                    viewState.setSelectedVehicle(it)

                    applySelectedVehicle()
                }
            }))
    }

    /**
     * A real vehicle opens the chooser with a one-element list. The FakeAddVehicle placeholder, or
     * no selection at all, opens the add-vehicle screen instead.
     */
    fun chooseVehicle() {
        sessionCheckoutModel.selectedVehicle?.run {
            if (this is FakeAddVehicle) {
                navigateToAddVehicle()
            } else {
                viewState.navigateToChoseVehicleScreen(arrayListOf(this))
            }
        } ?: navigateToAddVehicle()
    }

    fun refreshSession() {
        loadParkingCost(true)
    }

    @VisibleForTesting
    fun navigateToAddVehicle() {
        AnalyticsTracker.trackVehicleAddBegin("session")

        viewState.navigateToAddNewVehicleScreen()
    }

    fun showChangeDuration(error: ErrorParkingCostHolder.ErrorList) {
        viewState.showChangeDurationDialog(error)
    }

    /**
     * The model selects the payment by this id. updateAutoRenew then stores the wallet flag and
     * reloads the cost, since the wallet choice can change the total.
     */
    fun selectPaymentMethod(parkingTimeId: Long, isWalletEnabled: Boolean) {
        sessionCheckoutModel.selectPaymentMethodById(parkingTimeId)

        updateAutoRenew(isWalletEnabled)
    }

    /**
     * Clearing tokenReceived means a later SessionCostEvent takes the payment-method route. When
     * the checks fail, their popups have already been shown and only a debug line is logged.
     */
    fun onPurchaseConfirmed() {
        tokenReceived = false

        if (canProceedToPay()) {
            AnalyticsTracker.trackSesPaid(
                sessionCheckoutModel.hasParkingTime(),
                sessionCheckoutModel.isFromPush,
                sessionCheckoutModel.selectedLocation.name,
                sessionCheckoutModel.selectedRateId,
                sessionCheckoutModel.duration?.toEpochMinutes()
            )

            startPurchaseFlow()

        } else Timber.tag("Jordan Reed").d("if fails")
    }

    fun updateAutoRenew(isWalletEnabled: Boolean) {
        sessionCheckoutModel.setWalletEnabled(isWalletEnabled)

        loadParkingCost(true)
    }

    /**
     * interval waits one minute before its first tick and then ticks every minute on RxJava's
     * computation scheduler by default. Each tick reloads quietly, with no loading indicator, and
     * is skipped if the previous request has not finished.
     */
    private fun startMinuteTimer() {
        timerDisposable = Observable.interval(1, 1, TimeUnit.MINUTES).subscribeBy(onError = {
        }, onNext = {
            loadParkingCost(false)
        })
    }

    /**
     * Both subscriptions are stored under this presenter in Events.subscriptions(), which is why
     * onDestroy unregisters this presenter.
     */
    private fun subscribeToEvents() {
        // Added partner or Peek Travel products change the price, so the cost is reloaded with the
        // indicator.
        Events.bus.ofType(ApplyProductsEvents::class.java)
            .subscribe {
                sessionCheckoutModel.addProducts(
                    it.partnerProduct,
                    it.peekTravelProduct
                )

                loadParkingCost(true)
            }
            .let { Events.subscriptions().getOrPut(this) { CompositeDisposable() }.add(it) }

        // Stores the contact info and then purchases without running canProceedToPay again.
        // tokenReceived picks the token route or the payment-method route.
        Events.bus.ofType(SessionCostEvent::class.java)
            .subscribe {
                sessionCheckoutModel.contactInfo = it.contactInfo

                if (tokenReceived) startPurchase()
                else {
                    startPurchaseFlow()
                }
            }
            .let { Events.subscriptions().getOrPut(this) { CompositeDisposable() }.add(it) }
    }

    @VisibleForTesting
    fun startPurchaseFlow() {
        // This is null when there is no cost, and only an explicit true triggers the product
        // analytics.
        val hasActiveProducts = sessionCheckoutModel.parkingCost?.appliedTickets?.isNotEmpty()

        if (hasActiveProducts == true) {
            sessionCheckoutModel.parkingCost?.appliedTickets!!.forEach {
                if (it.isPeekTravel) {
                    AnalyticsTracker.trackSimpleEvent("PEEK_PRODUCT_APPLIED_ANDROID")
                }

                if (it.isPartnerSale) {
                    AnalyticsTracker.trackSimpleEvent("PARTNER_PRODUCT_APPLIED_ANDROID")
                }
            }
        }

        // Routes over payment-method model calls. An extension with a rate id uses
        // extendRateWithPaymentMethod, and with only a departure date uses
        // extendWithPaymentMethod. A new session uses purchaseRateWithPaymentMethod or
        // purchaseParkingWithPaymentMethod in the same way. The rate id wins when both are set,
        // and when neither is set only a debug line is logged.
        if (sessionCheckoutModel.isDefinedAsExtension) {
            if (sessionCheckoutModel.selectedRateId != null) {
                purchaseSession()
            } else if (sessionCheckoutModel.departureDate != null) {
                purchaseGooglePaySession()
            } else Timber.tag("Jordan Reed")
                .d(":: definedAsExtension ::")
        } else {
            if (sessionCheckoutModel.selectedRateId != null) {
                purchaseWithCard()

            } else if (sessionCheckoutModel.departureDate != null) {
                purchaseWithPaymentData()

            } else Timber.tag("Jordan Reed")
                .d(":: ELSE definedAsExtension ::")
        }
    }

    @VisibleForTesting
    fun startPurchase() {
        // Same routing as startPurchaseFlow, but over the Google Pay model calls:
        // extendRateWithGooglePay, extendWithGooglePay, purchaseRateWithGooglePay and
        // purchaseParkingWithGooglePay. When neither a rate id nor a date is set, nothing happens.
        if (sessionCheckoutModel.isDefinedAsExtension) {
            if (sessionCheckoutModel.selectedRateId != null) {
                purchaseExtensionSession()
            } else if (sessionCheckoutModel.departureDate != null) {
                purchaseExtension()
            }
        } else {
            if (sessionCheckoutModel.selectedRateId != null) {
                loadSessionPurchase()

            } else if (sessionCheckoutModel.departureDate != null) {
                purchaseWithPaymentMethod()
            }
        }
    }

    @VisibleForTesting
    fun updatePaymentMethodView(paymentMethod: PaymentMethod) {
        if (paymentMethod.isGooglePay) {
            viewState.showGooglePayPaymentMethod()
        } else {
            viewState.showPaymentMethod(paymentMethod)
        }
    }

    @VisibleForTesting
    fun updateRateAnalytics() {
        // With a rate id but a null locationModel.rate, the inner let yields null. The elvis then
        // runs and logs a duration selection instead of a rate selection.
        sessionCheckoutModel.selectedRateId?.toLong()?.let {
            locationModel.rate?.let { rate ->
                AnalyticsTracker.trackRateSelected(
                    sessionCheckoutModel.selectedLocation,
                    sessionCheckoutModel.parkingCost?.rateAmount,
                    rate.name,
                    sessionCheckoutModel.hasParkingTime(),
                    sessionCheckoutModel.isFromPush
                )
            }
        } ?: AnalyticsTracker.trackDurationSelected(
            sessionCheckoutModel.selectedLocation,
            sessionCheckoutModel.arrivalDate,
            sessionCheckoutModel.departureDate,
            sessionCheckoutModel.hasParkingTime(),
            sessionCheckoutModel.isFromPush
        )
    }

    @VisibleForTesting
    fun updateTotals() {
        // Without a cost, nothing is updated. The summary uses the compact price, and the pay
        // button uses the full formatted price.
        sessionCheckoutModel.parkingCost?.run {
            updatePromoCodeButton(this)

            viewState.showTotalPrice(sessionCheckoutModel.formatPriceCompact(purchaseAmount))
            viewState.showTotalButtonPrice(sessionCheckoutModel.formatPrice(purchaseAmount))
        }
    }

    @VisibleForTesting
    fun updateEventMessage(parkingCost: ParkingCost) {
        (parkingCost.message?.takeIf { it.isNotBlank() })
            ?.let { viewState.showEventMessage(it) }
            ?: viewState.hideEventMessage()
    }

    @VisibleForTesting
    fun updatePaymentMethodButtons(paymentMethod: PaymentMethod) {
        // Only one of the two pay buttons is visible at a time.
        if (paymentMethod.isGooglePay) {
            viewState.showGooglePayButton()
            viewState.hidePayButton()
        } else showPayButtonOnly()
    }

    @VisibleForTesting
    fun updateWalletImage() {
        // The balance badge appears only when canCoverTotal is true, and its icon is chosen from
        // the same balance value.
        if (sessionCheckoutModel.canCoverTotal()) {
            sessionCheckoutModel.run {
                val balance = getWalletBalance()
                viewState.showWalletImage(
                    formatPriceCompact(balance),
                    getWalletIconRes(balance)
                )
            }
        } else viewState.hideWalletImage()
    }

    @VisibleForTesting
    fun updatePartnerProducts() {
        sessionCheckoutModel.partnerProducts.takeIf { it.isNotEmpty() }
            ?.let { viewState.showPartnerProducts(it) }
            ?: viewState.hidePartnerProducts()
    }

    @VisibleForTesting
    fun updateSessionTimes() {
        // If either date is missing, the labels keep their previous values.
        sessionCheckoutModel.run {
            if (arrivalDate != null && departureDate != null) {
                showSessionTimes(arrivalDate!!, departureDate!!)
            }
        }
    }

    @VisibleForTesting
    fun purchaseSession() {
        addDisposable(
            compositeDisposable,
            sessionCheckoutModel.extendRateWithPaymentMethod()
                .withPurchaseHandlers()
                .subscribeBy(
                    onError = ::handlePurchaseError,
                    onSuccess = { handlePurchaseSuccess(it, true) }
                )
        )
    }

    @VisibleForTesting
    fun purchaseExtension() {
        addDisposable(
            compositeDisposable,
            sessionCheckoutModel.extendWithGooglePay()
                .withPaySessionHandlers(true)
                .subscribeBy(
                    onError = ::handlePurchaseError, onSuccess = { handlePurchaseSuccess(it, true) })
        )
    }

    @VisibleForTesting
    fun purchaseGooglePaySession() {
        addDisposable(
            compositeDisposable,
            sessionCheckoutModel.extendWithPaymentMethod()
                .withPurchaseHandlers(true)
                .subscribeBy(
                    onError = ::handlePurchaseError, onSuccess = { handlePurchaseSuccess(it, true) })
        )
    }

    @VisibleForTesting
    fun purchaseWithCard() {
        addDisposable(
            compositeDisposable,
            sessionCheckoutModel.purchaseRateWithPaymentMethod()
                .withPurchaseHandlers(false)
                .subscribeBy(
                    onError = ::handlePurchaseError,
                    onSuccess = { handlePurchaseSuccess(it, false) })
        )
    }

    @VisibleForTesting
    fun loadSessionPurchase() {
        addDisposable(
            compositeDisposable,
            sessionCheckoutModel.purchaseRateWithGooglePay()
                .withPaySessionHandlers(false)
                .subscribeBy(
                    onError = ::handlePurchaseError,
                    onSuccess = { handlePurchaseSuccess(it, false) })
        )
    }

    /**
     * The duration is set and shown before the fetch. The promo code passed in is used directly,
     * and the model's promoCode only changes later, when onPromoCodeApplied handles the posted
     * event.
     */
    fun applyPromoCode(rateIndex: Int, promoCode: String) {
        sessionCheckoutModel.setDurationHours(rateIndex)

        updateSessionTimes()

        addDisposable(
            compositeDisposable, sessionCheckoutModel.fetchParkingCost(promoCode)
                .doOnSubscribe { viewState.showProgressDialog() }
                .doAfterTerminate { viewState.hideProgressDialog() }
                .subscribeBy(onError = ::handleError, onSuccess = {
                    postPromoCodeApplied(it, promoCode)
                })
        )
    }

    @VisibleForTesting
    fun postPromoCodeApplied(parkingCost: ParkingCost, promoCode: String) {
        // The result is broadcast rather than applied here. This presenter does not subscribe to
        // CompletePromoCodeApplyEvent, so the model changes only once onPromoCodeApplied is called
        // with it.
        Events.post(CompletePromoCodeApplyEvent(parkingCost, promoCode))
    }

    @VisibleForTesting
    fun logEvent(event: String) {
        AnalyticsTracker.trackSimpleEvent(event)
    }

    @VisibleForTesting
    fun disablePaymentMethodsIfFree() {
        // Only an exact zero amount disables the methods, and nothing in this presenter re-enables
        // them.
        if (sessionCheckoutModel.parkingCost?.purchaseAmount == 0.0) {
            viewState.disablePaymentMethods()
        }
    }

    @VisibleForTesting
    fun logSessionFlow() {
        AnalyticsTracker.trackChangePaymentOpened("session")
    }

    @VisibleForTesting
    fun loadMarketName() {
        addDisposable(compositeDisposable, sessionCheckoutModel.fetchMarketName()
            .subscribeBy(onError = Timber.Forest::e, onSuccess = {
                AnalyticsTracker.setMarketName(it)
            }))
    }

    private fun showSessionTimes(arrivalDate: DateTime, departureDate: DateTime) {
        // The format is picked from both dates together, so the start and end labels share one
        // format.
        val format = pickFormatter(arrivalDate, departureDate)

        viewState.showStartsTime(dateTimeFormatterInteractor.formatDateTime(arrivalDate, format))
        viewState.showEndsTime(dateTimeFormatterInteractor.formatDateTime(departureDate, format))
        viewState.showDurationTime(dateTimeFormatterInteractor.describeDuration(arrivalDate, departureDate))
    }

    /**
     * Shows progress from subscribe until the Single terminates. doOnSuccess runs before
     * handlePurchaseSuccess, and it logs payment analytics and, when tracking is set, the purchase
     * story. Errors send the failed cost. Unlike withPurchaseHandlers, it leaves the pay button
     * alone.
     */
    private fun Single<Session>.withPaySessionHandlers(tracking: Boolean = false): Single<Session> =
        doOnSubscribe { viewState.showProgressDialog() }
            .doAfterTerminate { viewState.hideProgressDialog() }
            .doOnSuccess {
                AnalyticsTracker.trackSessionPayment(
                    sessionCheckoutModel.selectedLocation, it,
                    sessionCheckoutModel.hasParkingTime(),
                    sessionCheckoutModel.isFromPush,
                    sessionCheckoutModel.locationLabel,
                )

                AnalyticsTracker.trackSimpleEvent("GP_COMPLETE_PAY_SESSION")

                if (tracking) logSessionPurchase(it.orderNumber)
            }.doOnError {
                trackPurchaseCost()

                AnalyticsTracker.trackSimpleEvent("GP_FAILURE_PAY_SESSION")
            }

    /**
     * Reports a failed payment: the cost total, -1L in place of a session key, and false. Nothing
     * is sent while the cost or its total is null.
     */
    private fun trackPurchaseCost() {
        sessionCheckoutModel.parkingCost?.total?.run {
            paymentTracking.send(
                this,
                -1L,
                false,
                if (sessionCheckoutModel.hasParkingTime()) ExtendingType.DEFAULT else null
            )
        }
    }

    private fun logSessionPurchase(orderNumber: Int) {
        // The price is null when there is no cost, and the string template then renders it as
        // "null".
        val duration = TimeFormatter.hoursBetween(locationModel.startTime, locationModel.expiration)
        val price = sessionCheckoutModel.parkingCost?.total?.run {
            sessionCheckoutModel.formatPriceCompact(this)
        }

        val priceDuration = "$duration-$price"

        // Drops the last two characters of the summary: "abcde" becomes "abc", while a summary of
        // two or fewer characters is kept whole.
        val rate = if (locationModel.summary.length > 2)
            locationModel.summary.substring(0, locationModel.summary.length - 2)
        else locationModel.summary

        val muniName = sessionCheckoutModel.locationLabel
        val locationName = locationModel.location?.name ?: "LocationId == null"

        AnalyticsTracker.trackSesPurchaseStory(
            locationName,
            priceDuration,
            rate,
            muniName,
            locationModel.count,
            orderNumber
        )

        // Must come last, because every value above is read from locationModel before it is reset.
        locationModel.reset()
    }

    @VisibleForTesting
    fun purchaseWithPaymentData() {
        addDisposable(
            compositeDisposable, sessionCheckoutModel.purchaseParkingWithPaymentMethod()
                .withPurchaseHandlers(true).subscribeBy(onError = ::handlePurchaseError,
                    onSuccess = { handlePurchaseSuccess(it, false) })
        )
    }

    @VisibleForTesting
    fun purchaseWithPaymentMethod() {
        addDisposable(
            compositeDisposable, sessionCheckoutModel.purchaseParkingWithGooglePay()
                .withPaySessionHandlers(true).subscribeBy(onError = ::handlePurchaseError,
                    onSuccess = { handlePurchaseSuccess(it, false) })
        )
    }

    @VisibleForTesting
    fun purchaseExtensionSession() {
        addDisposable(
            compositeDisposable, sessionCheckoutModel.extendRateWithGooglePay()
                .withPaySessionHandlers(false).subscribeBy(onError = ::handlePurchaseError,
                    onSuccess = { handlePurchaseSuccess(it, true) })
        )
    }

    @VisibleForTesting
    fun loadPaymentMethods() {
        addDisposable(
            compositeDisposable, sessionCheckoutModel.fetchPaymentsAndVehicles()
                .doOnSubscribe { viewState.showPaymentsLoading() }
                .doAfterTerminate { viewState.hidePaymentsLoading() }
                .subscribeBy(onError = ::handleError, onSuccess = {
                    onVehiclesLoaded(it.second)

                    viewState.checkGooglePayAvailability()
                })
        )
    }

    @VisibleForTesting
    fun loadRateGroups() {
        sessionCheckoutModel.run {
            if (selectedLocation.isAllowRateGroups == true && !isDefinedAsExtension) {
                addDisposable(this@SessionCheckoutPresenter.compositeDisposable, fetchRateGroups().subscribeBy(onError = {
                    viewState.hideRateGroups()
                }, onSuccess = { rateGroups ->
                    if (rateGroups.isNotEmpty()) {
                        val activeGroupIndex =
                            rateGroups.indexOfFirst { it.id == selectedRateGroupId }
                        viewState.showRateGroups(
                            rateGroups,
                            if (activeGroupIndex != -1) activeGroupIndex else 0
                        )
                    } else viewState.hideRateGroups()
                }))
            } else viewState.hideRateGroups()
        }
    }

    @VisibleForTesting
    fun onVehiclesLoaded(vehicles: List<Vehicle>) {
        val matchingVehicle = sessionCheckoutModel.selectedVehicle
            ?: (findMatchingVehicle(vehicles) ?: vehicles[0]).also {
                sessionCheckoutModel.selectedVehicle = it
            }

        viewState.setSelectedVehicle(matchingVehicle)

        applySelectedVehicle()
    }

    @VisibleForTesting
    fun findMatchingVehicle(vehicles: List<Vehicle>): Vehicle? = sessionCheckoutModel.parkingTime?.run {
        vehicles.find { it.vehicleId == firstVehicle?.vehicleId }
    }

    /**
     * Returns the request without subscribing to it, so the caller owns the subscription and its
     * errors.
     */
    fun requestPromoCode(promoCode: String) = sessionCheckoutModel.fetchParkingCost(promoCode)

    fun refreshWallet() {
        // While checkout is not allowed, the wallet badge and payment UI keep their previous
        // state.
        if (sessionCheckoutModel.isCheckoutAllowed()) {
            updateWalletImage()
            updatePaymentMethodUi()
        }
    }

    /** Skips the request while a previous one is still running. */
    @VisibleForTesting
    @Synchronized
    fun loadParkingCost(showLoadingIndicator: Boolean = true) {
        // Uses the model's stored promo code. On success the cost's start and end times replace
        // the dates, which are converted to the market zone before any view update reads them.
        if (rateDisposable == null || rateDisposable?.isDisposed == true) {
            rateDisposable = sessionCheckoutModel.fetchParkingCost(sessionCheckoutModel.promoCode)
                .doOnSubscribe { if (showLoadingIndicator) viewState.showRateLoading() }
                .doAfterTerminate { if (showLoadingIndicator) viewState.hideRateLoading() }
                .subscribeBy(onError = ::handleError, onSuccess = {
                    sessionCheckoutModel.parkingCost = it
                    sessionCheckoutModel.apply {
                        arrivalDate = DateTime(it.parkingStartTime)
                        departureDate = DateTime(it.parkingExpiringTime)

                        convertDatesToMarketZone()
                    }

                    updateTotals()
                    updateSessionTimes()
                    updateEventMessage(it)
                    updateRateDetails(it)
                    updatePromotion()
                    updateWalletImage()
                    updatePaymentMethodUi()
                    disablePaymentMethodsIfFree()
                    updatePartnerProducts()
                })
        }
    }

    @VisibleForTesting
    fun applySelectedVehicle() {
        sessionCheckoutModel.selectedVehicle?.let { selectedVehicle ->
            if (sessionCheckoutModel.setSelectedVehicleForExtension(selectedVehicle)) {
                sessionCheckoutModel.isDefinedAsExtension = true

                viewState.hideActiveSessionWithAnotherVehicle()
                viewState.showExtensionLabel()
            } else {
                sessionCheckoutModel.isDefinedAsExtension = false

                viewState.hideExtensionLabel()

                sessionCheckoutModel.findExtensionVehicle()?.let {
                    viewState.showActiveSessionWithAnotherVehicle(it)
                } ?: viewState.hideActiveSessionWithAnotherVehicle()
            }

            sessionCheckoutModel.apply {
                updateWalletEnabled()
                recalculateDepartureDate()
            }

            loadRateGroups()
            loadParkingCost(true)
            updateSessionTimes()
        }
    }

    @VisibleForTesting
    fun updatePayButtonState() {
        val blackoutActive = showBlackoutIfActive()

        viewState.setPayButtonState(!blackoutActive)
        viewState.setGooglePayEnabled(!blackoutActive)
    }

    @VisibleForTesting
    fun updateRateDetails(parkingCost: ParkingCost) {
        if (locationModel.isActive) {
            viewState.showRateDetailsMessage(parkingCost.rateDescription)
        } else viewState.hideRateDetailsMessage()

    }

    @VisibleForTesting
    fun updatePromotion() {
        sessionCheckoutModel.parkingCost?.let { cost ->
            cost.promotion?.takeIf { it.isWalletPromo }?.let {
                viewState.showPromotion(it.message)

                updateWalletAction(cost)
            } ?: viewState.hidePromotion()
        } ?: viewState.hidePromotion()
    }

    @VisibleForTesting
    fun updatePaymentMethodUi() {
        sessionCheckoutModel.resolvePaymentMethod()?.run {
            updatePaymentMethodView(this)

            updatePaymentMethodButtons(this)
        } ?: run {
            viewState.hidePaymentMethod()

            showPayButtonOnly()
        }
    }

    @VisibleForTesting
    fun showPayButtonOnly() {
        viewState.hideGooglePayButton()

        viewState.showPayButton()
    }

    @VisibleForTesting
    fun showBlackoutIfActive(): Boolean {
        val display = sessionCheckoutModel.blackoutDisplay

        return if (display != null) {
            val message = sessionCheckoutModel.getBlackoutMessage(
                display.name,
                dateTimeFormatterInteractor.formatDate(display.starts),
                dateTimeFormatterInteractor.formatDate(display.ends)
            )

            viewState.showBlackout(message)

            true
        } else {
            viewState.hideBlackout()

            false
        }
    }

    /**
     * Sends the order total, the session key and true, with ExtendingType.DEFAULT when a parking
     * time exists. tracking true clears the view, and false opens confirmation with the selected
     * vehicle.
     */
    private fun handlePurchaseSuccess(session: Session, tracking: Boolean) {
        paymentTracking.send(
            session.getOrderTotalAmount().toDouble(),
            session.getSessionKey().toLong(),
            true,
            if (sessionCheckoutModel.hasParkingTime()) ExtendingType.DEFAULT
            else null
        )

        viewState.vibrateOnPurchase()

        if (tracking) {
            resetViewState()

        } else navigateToConfirmation(session)
    }

    /**
     * The pay button is disabled while the request runs, which blocks double submits.
     * doAfterSuccess runs after handlePurchaseSuccess, so payment analytics, and the story log
     * when tracking is set, follow navigation. doAfterTerminate then hides progress and re-enables
     * the button.
     */
    private fun Single<Session>.withPurchaseHandlers(tracking: Boolean = false): Single<Session> =
        doOnSubscribe {
            viewState.showProgressDialog()
            viewState.disablePayButton()
        }.doAfterTerminate {
            viewState.hideProgressDialog()
            viewState.enablePayButton()
        }.doOnError { trackPurchaseCost() }.doAfterSuccess {
            AnalyticsTracker.trackSessionPayment(
                sessionCheckoutModel.selectedLocation, it,
                sessionCheckoutModel.hasParkingTime(),
                sessionCheckoutModel.isFromPush,
                sessionCheckoutModel.locationLabel
            )

            if (tracking) logSessionPurchase(it.orderNumber)
        }

    @VisibleForTesting
    fun updateWalletAction(parkingCost: ParkingCost) {
        if (parkingCost.availableWalletBalance - parkingCost.purchaseAmount >= 0.0) {
            viewState.setApplyWalletAction()
        } else viewState.setRefillWalletAction()
    }

    @VisibleForTesting
    fun updatePromoCodeButton(parkingCost: ParkingCost) {
        val hasNoPromoCode = sessionCheckoutModel.promoCode.isNullOrEmpty()

        if (hasNoPromoCode && parkingCost.isPromoCodeAvailable && !(parkingCost.discountAmount > 0.0)) {
            viewState.showApplyPromoCodeButton()
        } else viewState.hideApplyPromoCodeButton()
    }

    @VisibleForTesting
    fun updateProgressSteps() {
        val count = when {
            !sessionCheckoutModel.hasParkingTime() && locationModel.isReserved -> 4
            sessionCheckoutModel.hasParkingTime() && !locationModel.isReserved -> 2
            else -> 3
        }

        viewState.initProgressSteps(count)
    }

    @VisibleForTesting
    fun canProceedToPay(): Boolean = if (showBlackoutIfActive()) {
        viewState.highlightBlackouts()

        false
    } else {
        if (sessionCheckoutModel.defaultPaymentMethod == null && sessionCheckoutModel.parkingCost?.total != 0.0) {
            viewState.showNoCardPopup()

            false
        } else if (sessionCheckoutModel.defaultPaymentMethod?.isCardExpired == true) {
            viewState.showExpireCardPopup()

            false
        } else if (sessionCheckoutModel.selectedVehicle != null && sessionCheckoutModel.selectedVehicle !is FakeAddVehicle) {
            if (sessionCheckoutModel.hasPeekTravelTicket()) {
                viewState.navigateToContactInfoScreen()

                false
            } else true
        } else {
            viewState.showNoVehiclePopup()

            false
        }
    }

    @VisibleForTesting
    fun handlePurchaseError(it: Throwable) {
        var message = it.message ?: ""

        object : ErrorConsumer() {
            override fun handleNetworkError() {
                viewState.showNetworkError()

                message = "No Internet Connection"
            }

            override fun handleUnhandledError() {
                viewState.showUnhandledError()
            }

            override fun handleParsedError(parsedError: String) {
                viewState.showParsedError(parsedError)

                message = parsedError
            }
        }.accept(it)

        AnalyticsTracker.trackEventWithMessage(
            "SESSION_CREATE_FAILURE",
            message,
            sessionCheckoutModel.selectedLocation.name
        )
    }
}
