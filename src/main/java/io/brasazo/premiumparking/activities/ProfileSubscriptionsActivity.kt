/*
 * Runs checkout for a recurring parking subscription at one location, or activates a group product
 * when the intent carries a positive product id. The product id read by parseExtras decides which
 * of two paths initViewState takes. In the rate path, calculate and calculateParkingCost rerun the
 * server cost whenever the start date, vehicles or payment choice change, and the purchase button
 * goes through a vehicle check, a profile check, validateFields and then purchaseSubscription. In
 * the product path, the product is loaded, its dates and purchase amount fill the screen, and the
 * button calls groupModel.createSubscription instead. Both paths share doOnPurchase and
 * doAfterPurchase, report failures through handlePurchaseError, and on success set result 21 and
 * finish. The inherited disposable field is shared by fetchPaymentData and paymentAfterValidation,
 * so only one of those requests runs at a time.
 */
package io.brasazo.premiumparking.activities

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.trello.rxlifecycle4.android.RxLifecycleAndroid

import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.DemoCheckoutPaymentInfo
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.ReoccurringRate
import io.brasazo.premiumparking.api.models.SubCheckoutPaymentInfo
import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Product
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ActivityProfileSubscriptionBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.common.ErrorConsumer
import app.parking.ParkingFlowPresenter as LocationModel
import app.parking.ProductManager as ProductModel
import app.parking2.LocationProvider2 as GeoLocationInteractor
import app.analytics.EventSender

import app.adapters.PartnerProductAdapter
import app.adapters.VehicleSelectAdapter as VehicleListAdapter
import analytics.AnalyticsTracker
import analytics.MessageHelper
import app.ui2.CostCalculator
import app.dialogs.DialogHelper
import app.events.ClickPositiveEvent
import app.events.CompletePromoCodeApplyEvent
import app.events.ContactInfoConfirmedEvent
import app.extensions.atFirstMinute
import app.extensions.formatDecimal
import app.extensions.contentView
import app.extensions.hideView
import app.extensions.inTimeZone
import app.extensions.makeInvisible
import app.extensions.millisToSeconds
import app.extensions.observeSingleOnIo
import app.extensions.setupActionBar
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.showShimmerAndStart
import app.extensions.showStartDatePicker
import app.extensions.showView
import app.extensions.singleIoToMainThread
import app.extensions.stopShimmerAndHideContent
import app.extensions.tintMultiply
import app.extensions.toColorInt
import app.extensions.toSafeString
import app.fragments.ContactInfoFragment
import logging.Logger2
import api.model.PaymentMethod2
import app.util.makeStatusBarTransparent
import app.util.vibrate
import app.parking.profile.hasCompleteProfile

import org.joda.time.DateTime
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.Locale

/**
 * Most of the state used here, such as chosenPaymentMethod, parkingCost, disposable,
 * arrivalDateTime and the ui view fields, comes from PaymentActivity. CostCalculator is satisfied
 * by calculate.
 */
class ProfileSubscriptionsActivity : PaymentActivity(), CostCalculator {
    /**
     * Comes from the intent and only takes effect once checkPromoCodeApplied copies it into the
     * inherited promo code state.
     */
    private var promoCode: String? = null
    /**
     * Holds the last known device location, or null when the lookup fails or has not finished yet.
     * Analytics then send "Permission denied" and the purchase request sends null coordinates.
     */
    private var currentLocation: Location? = null
    private var partnerProductAdapter: PartnerProductAdapter? = null
    /**
     * A non-null value switches the screen to the group product path. It also changes getSource,
     * the failure event name, the payment redraw after a result, and whether
     * navigateToPaymentInfoScreen passes the cost.
     */
    private var productId: Int? = null
    private val groupModel: ProductModel by instance()
    private val locationInteractor: GeoLocationInteractor by instance()

    /**
     * paymentTracking reports rate purchases and groupPaymentTracking reports group activations.
     * Each gets the amount, the subscription id (or -1 on failure) and a success flag.
     */
    private val paymentTracking: EventSender by instance("Subscription")
    private val groupPaymentTracking: EventSender by instance("Group Subscription")

    /**
     * The whole list is replaced, never edited in place: from the intent, from saved state and
     * from the vehicle picker result. Its ids go into both the cost request and the purchase
     * request.
     */
    private var selectedVehicles = ArrayList<Vehicle>()
    /**
     * Its id feeds the cost and purchase requests. The product path overwrites its name with the
     * group label before the dates are shown.
     */
    private var reoccurringRate: ReoccurringRate? = null

    override val di: DI by closestDI()

    /**
     * Shared flow state for the location: reserved flag, active flag, summary and count, all read
     * for progress steps and analytics.
     */
    private val locationModel: LocationModel by instance(arg = LocationModel.locationId)

    private val binding: ActivityProfileSubscriptionBinding by viewBinding(CreateMethod.BIND)

    /**
     * Returns without a request when no product id is set. The payment method id is sent only when
     * the wallet cannot cover the total. With a balance of 10.0 and a total of 25.0 the chosen
     * method's id goes along; with a balance of 30.0 it is null. A success records analytics with
     * the formatted location, shows a toast, vibrates, sets result 21 and closes the screen.
     */
    private fun activateGroupSubscription(groupTotal: Double) {
        val productId = productId ?: return
        val vehiclesIds = getIdsFromSelectedVehicles()
        groupModel.createSubscription(
            productId,
            isApplyWalletPayment(),
            vehiclesIds,
            if (walletBalance < groupTotal) chosenPaymentMethod?.entityId?.toInt() else null
        )
            .doOnSubscribe { doOnPurchase() }
            .doAfterTerminate { doAfterPurchase() }
            .subscribeBy(
                onError = {
                    groupPaymentTracking.send(groupTotal, -1, false)
                    handlePurchaseError(it)
                },
                onSuccess = { subscription ->
                    val currentLocation =
                        currentLocation?.run { "Lat: ${latitude.formatDecimal(6)}, Lon: ${longitude.formatDecimal(6)}" }
                            ?: "Permission denied"
                    AnalyticsTracker.trackSubscriptionActivated(
                        selectedLocation.name,
                        subscription,
                        currentLocation,
                        productId
                    )
                    groupPaymentTracking.send(groupTotal, subscription.subscriptionId, true)
                    Toast.makeText(
                        this,
                        getString(R.string.subscription_is_confirmed),
                        Toast.LENGTH_LONG
                    ).show()
                    vibrate(this)
                    setResult(21)
                    finish()
                }
            )
    }

    /**
     * The span covers only the first occurrence of stringToBeColored, so that text must occur in
     * spannableString. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span.
     */
    private fun addYellowSpanToSpannable(
        spannableString: SpannableString,
        stringToBeColored: String,
        spanOnClick: () -> Unit
    ) {
        spannableString.apply {
            val startIndex = indexOf(stringToBeColored)
            val endIndex = startIndex + stringToBeColored.length
            setSpan(
                object : ClickableSpan() {
                    // Replaces the default link look: the color comes from a resource and the
                    // underline is removed.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color =
                            ContextCompat.getColor(this@ProfileSubscriptionsActivity, R.color.s_color_yellow_to_dark)
                        ds.isUnderlineText = false
                    }

                    // Fires only because initTermsString sets LinkMovementMethod on the TextView;
                    // without it the span would draw but never react to taps.
                    override fun onClick(widget: View) {
                        spanOnClick()
                    }
                },
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The theme's content color tints both the status bar and the purchase button background, and
     * its text color is used for the button label, so the button stays readable on its own tint.
     */
    private fun applyColorTheme() {
        supportActionBar?.let {
            it.setupActionBar(selectedLocation.name, selectedLocation.colorTheme)
        }
        makeStatusBarTransparent(this, selectedLocation.colorTheme.contentColor.toColorInt())
        binding.run {
            layoutOrderPayNow.buttonPurchase.background.tintMultiply(selectedLocation.colorTheme.contentColor.toColorInt())
            layoutOrderPayNow.buttonPurchase.setTextColor(selectedLocation.colorTheme.textColor.toColorInt())
        }
    }

    /**
     * Receives the result of the payment info screen. The group path only redraws the payment
     * methods because its total is fixed by the product. The rate path recomputes the cost because
     * calculate sends the payment type.
     */
    private fun applyNewWalletInfo(paymentId: Long, applyWallet: Boolean) {
        setApplyWalletPayment(applyWallet)
        setChosenPaymentMethod(paymentId)
        if (productId != null) drawGroupPaymentMethods() else calculateParkingCost()
    }

    /**
     * Reachable only in the rate path, where initClickListeners wires it. The picker starts from
     * the current dates and the location accent color. A new start date must trigger a new cost
     * request, because calculate sends arrivalDateTime as the start.
     */
    private fun changeStartDate() {
        this.showStartDatePicker(info = ParkingDateTimeInfo(
                arrivalDate = arrivalDateTime,
                departureDate = departureDateTime,
                accentColor = selectedLocation.colorTheme.contentColor,
            )) { startDate, endDate ->
            setupDates(startDate, endDate)
            showDates()
            calculateParkingCost()
        }
    }

    /**
     * A null intent promo code leaves the inherited promo state untouched. Running before
     * initViewState means the first cost request already carries the code.
     */
    private fun checkPromoCodeApplied() {
        promoCode?.let { promo ->
            promoCodeText = promo
            promoCodeApplied = true
        }
    }

    /**
     * The vehicle request code is the one used by the dialog in purchase(), so its positive button
     * opens the vehicle picker. Codes 30 and 31 go to onPaymentClick, and any other code is
     * ignored.
     */
    private fun onPositiveBtnClick(event: ClickPositiveEvent) {
        when {
            event.requestCode == REQUEST_CODE_PROVIDE_VEHICLE -> {
                ChangeVehicleActivity.openForBuySubscriptionVehicles(this@ProfileSubscriptionsActivity, selectedVehicles)
            }
            event.requestCode == 31 ||
                event.requestCode == 30 ->
                onPaymentClick()
        }
    }

    /**
     * Removes the contact fragment added by openContactInfoScreen, then continues with the same
     * validate-then-pay step that pay() runs for a complete profile.
     */
    private fun contactInfoConfirmed() {
        supportFragmentManager.popBackStackImmediate()
        if (validateFields()) {
            paymentAfterValidation()
        }
    }

    /**
     * Counterpart of doOnPurchase. It runs after success or failure, so the buttons never stay
     * disabled once a request ends.
     */
    private fun doAfterPurchase() {
        DialogHelper.hideProgressDialog(this)
        btnPurchase?.isEnabled = true
        btnGooglePay?.isEnabled = true
    }

    /**
     * Disables both pay buttons before showing progress, so a second tap cannot start another
     * purchase while one is pending.
     */
    private fun doOnPurchase() {
        btnPurchase?.isEnabled = false
        btnGooglePay?.isEnabled = false
        DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.loading_dots)
    }

    /**
     * 3 is only the starting capacity; the list grows for more vehicles. The ids keep the order of
     * selectedVehicles.
     */
    private fun getIdsFromSelectedVehicles(): ArrayList<Int> {
        val ids = ArrayList<Int>(3)
        selectedVehicles.forEach {
            ids.add(it.vehicleId)
        }
        return ids
    }

    /**
     * ErrorConsumer sorts the throwable into a parsed server message, a network error or anything
     * else, and each case gets its own snackbar.
     */
    private fun handleError(e: Throwable) {
        object : ErrorConsumer() {
            override fun handleParsedError(parsedError: String) {
                showParsedError(parsedError)
            }

            override fun handleUnhandledError() {
                showUnhandledError()
            }

            override fun handleNetworkError() {
                showNetworkError()
            }
        }.accept(e)
    }

    /**
     * The reported message starts as the throwable's message, or empty when it has none. A parsed
     * server error or the offline case replaces it, and any other error keeps the original. The
     * event name depends on whether a product id is set.
     */
    private fun handlePurchaseError(e: Throwable) {
        var message: String = e.message ?: ""
        object : ErrorConsumer() {
            override fun handleParsedError(parsedError: String) {
                showParsedError(parsedError)
                message = parsedError
            }

            override fun handleUnhandledError() {
                showUnhandledError()
            }

            override fun handleNetworkError() {
                showNetworkError()
                message = "No Internet Connection"
            }
        }.accept(e)

        sendPurchaseFailEvent(
            when (productId) {
                null -> "SUBSCRIPTION_CREATE_FAILURE"
                else -> "BA_SUBSCRIPTION_CREATE_FAILURE"
            },
            message,
        )
    }

    /**
     * Ends the shimmer started by showRateLoading and shows the total again. It runs after every
     * cost request, whether it succeeds or fails.
     */
    private fun hideRateLoading() {
        binding.layoutOrderSubsMetaInfo.run {
            tvTotal.showView()
            shimmerTotal.stopShimmerAndHideContent()
        }
    }

    /**
     * Used only in the rate path. The product path sets its own purchase click in
     * showProductFields.
     */
    private fun initClickListeners() {
        binding.run {
            layoutOrderPayNow.buttonPurchase.setOnClickListener {
                purchase()
            }
            layoutOrderSubsMetaInfo.btnChangeStartDate.setOnClickListener {
                changeStartDate()
            }
        }
    }

    /**
     * The time zone comes from the product's location first, then from the selected location's
     * market, then from a fixed fallback zone. The start is the product start, or now; it is moved
     * into that zone and snapped by atFirstMinute. The end is the product end, or the start plus
     * one month. Joda clamps plusMonths, so a start on the 31st ends on the 30th when the next
     * month has 30 days.
     */
    private fun initDates(product: Product? = null) {
        val timeZone = product?.location?.marketTzInfoName
            ?: marketRepository.getMarketByIdNow(selectedLocation.marketID)?.tzInfoName
            ?: "America/Chicago"
        val productStartAt = product?.startAt
        val startsAt = if (product != null && productStartAt != null) {
            DateTime(productStartAt)
        } else {
            DateTime.now()
        }
        val startDate = startsAt
            .inTimeZone(timeZone)
            .atFirstMinute()
        val endDate = product?.endAt?.let {
            DateTime(it)
                .inTimeZone(timeZone)
                .atFirstMinute()
        } ?: startDate.plusMonths(1)
        setupDates(startDate, endDate)
        showDates()
    }

    /**
     * The lookup is asynchronous and runs last in onCreate, so a purchase made right away may
     * still see a null location.
     */
    private fun initPurchaseLocation() {
        disposables += locationInteractor.getLastLocation()
            .subscribeBy(
                onError = {
                    currentLocation = null
                },
                onSuccess = {
                    currentLocation = it
                }
            )
    }

    /**
     * Only the order_terms_2 text inside terms_format becomes tappable. A tap opens the terms only
     * when the location model has a location and that location has a terms link. showDates calls
     * this again, so the span is rebuilt on every date refresh.
     */
    private fun initTermsString() {
        val textToBeColoredText = getString(R.string.order_terms_2)
        SpannableString(getString(R.string.terms_format)).apply {
            addYellowSpanToSpannable(
                this,
                textToBeColoredText
            ) {
                locationModel.location?.let {
                    it.subscriptionTermsOfPurchaseLink?.let { url ->
                        AnalyticsTracker.trackSimpleEvent("OPEN_TERMS_OF_PURCHASE_SUB")
                        navigateToTerms(url)
                    }
                }
            }
            tvTerms.text = this
            tvTerms.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The product path tracks the activation screen, loads the product, uses progress step 2 and
     * hides the start-date button, promo code view and details. The rate path uses step 3, sets
     * default dates, loads payment methods, requests the cost and wires its buttons. The vehicle
     * button is bound in both paths.
     */
    private fun initViewState() {
        binding.run {
            productId?.let { group ->
                AnalyticsTracker.trackSimpleEvent("OPEN_ACTIVATE_BA_SUBSCRIPTION")
                showProductFields(group)
                setProgressStep(binding, 2)
                layoutOrderSubsMetaInfo.btnChangeStartDate.hideView()
                viewPromoCode.promoCodeView.hideView()
                layoutOrderSubsMetaInfo.tvDetails.hideView()
            } ?: run {
                AnalyticsTracker.trackSimpleEvent("SELECT_RATE_SUBSCRIPTION")
                setProgressStep(binding, 3)
                initDates()
                fetchPaymentData()
                calculateParkingCost()
                initClickListeners()
            }
            this.btnVehicleAction.setOnClickListener {
                ChangeVehicleActivity.openForBuySubscriptionVehicles(this@ProfileSubscriptionsActivity, selectedVehicles)
            }
        }
    }

    private fun navigateToTerms(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /**
     * The fragment is added on top of binding.container, not in place of it. Its back stack entry
     * uses the fragment's class name, so popBackStackImmediate in contactInfoConfirmed removes
     * exactly this screen.
     */
    private fun openContactInfoScreen() {
        val contactInfoFragment = ContactInfoFragment.newInstance()
        val contactInfoFragmentName = contactInfoFragment::class.java.simpleName

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slid_up, R.anim.no_change, R.anim.fade_in, R.anim.fade_out)
            .add(binding.container.id, contactInfoFragment, contactInfoFragmentName)
            .addToBackStack(contactInfoFragmentName)
            .commit()
    }

    /**
     * Buttons are disabled and the progress dialog appears before anything else. When
     * getPaymentMethodForPay returns null, only the unhandled-error snackbar follows. The start
     * date is sent in seconds, and the rate id falls back to -1 when no rate is set.
     */
    private fun paymentAfterValidation() {
        doOnPurchase()
        AnalyticsTracker.trackSubscriptionPayClicked()
        getPaymentMethodForPay()?.let { chosenPaymentMethod ->
            val vehiclesIds = getIdsFromSelectedVehicles()
            val startDate = arrivalDateTime.millis.millisToSeconds()

            // A running request holds the shared disposable; no new purchase starts meanwhile
            disposable ?: run {
                // When isGooglePay is set the request is an immediate error Single. It still
                // passes through the same error handling and failure tracking as a server failure.
                disposable = if (isGooglePay) {
                    Single.error<Subscription> { RuntimeException("Google pay not supported") }
                } else {
                    sessionManageRepository.purchaseSubscription(
                        locationId = selectedLocation.locationID.toLong(),
                        rateId = (reoccurringRate?.id ?: -1L).toInt(),
                        vehicleId = vehiclesIds,
                        startAt = startDate,
                        payment = chosenPaymentMethod.payment,
                        applyWallet = isApplyWalletPayment(),
                        promoCode = promoCodeText,
                        longitude = currentLocation?.longitude,
                        latitude = currentLocation?.latitude
                    )
                }
                    .compose(RxLifecycleAndroid.bindActivity(lifecycle()))
                    .singleIoToMainThread()
                    .doAfterTerminate {
                        // Clearing the shared disposable lets the next purchase attempt, or
                        // fetchPaymentData, start again.
                        doAfterPurchase()
                        disposable.dispose()
                        disposable = null
                    }
                    .subscribeBy(
                        onError = {
                            paymentTracking.send(parkingCost?.total ?: -1.0, -1, false)
                            handlePurchaseError(it)
                        },
                        onSuccess = { subscription ->
                            val currentLocation =
                                currentLocation?.run { "Lat: ${latitude.formatDecimal(6)}, Lon: ${longitude.formatDecimal(6)}" }
                                    ?: "Permission denied"
                            AnalyticsTracker.trackSubscriptionPaid(selectedLocation, subscription, currentLocation)
                            sendPurchaseAnalyticsWithStory(subscription)
                            paymentTracking.send(subscription.orderTotal.toDouble(), subscription.subscriptionId, true)
                            MessageHelper.showMessage(this, getString(R.string.subscription_purchased_success))
                            vibrate(this)
                            setResult(21)
                            finish()
                        }
                    )
            }
        } ?: showUnhandledError()
    }

    /**
     * With no vehicles, a confirm dialog tagged with REQUEST_CODE_PROVIDE_VEHICLE asks for some;
     * its positive button is handled in onPositiveBtnClick. Otherwise pay() continues.
     */
    private fun purchase() {
        when {
            selectedVehicles.isEmpty() -> {
                DialogHelper.showConfirmDialog(
                    this@ProfileSubscriptionsActivity,
                    supportFragmentManager,
                    REQUEST_CODE_PROVIDE_VEHICLE,
                    getString(R.string.provide_vehicle_title),
                    getString(R.string.provide_vehicle_subscription_message),
                    getString(R.string.add_vehicles),
                    getString(R.string.provide_vehicle_negative)
                )
            }
            else -> pay()
        }
    }

    /**
     * Hands the callback the current location as "Lat: x, Lon: y" with six decimals, or
     * "Permission denied" when no location is known.
     */
    private inline fun sendPurchaseAnalytics(crossinline callback: (currentLocation: String) -> Unit) {
        callback(
            currentLocation?.run { "Lat: ${latitude.formatDecimal(6)}, Lon: ${longitude.formatDecimal(6)}" }
                ?: "Permission denied"
        )
    }

    /**
     * Reports the location model's summary and count with the order number, then resets the model
     * so the next flow starts from empty values.
     */
    private fun sendPurchaseAnalyticsWithStory(subscription: Subscription) {
        AnalyticsTracker.trackSubPurchaseStory(
            subscription.locationName,
            locationModel.summary,
            locationModel.count,
            subscription.lastOrderNumber.toInt()
        )
        locationModel.reset()
    }

    private fun setProgressStep(binding: ActivityProfileSubscriptionBinding, step: Int) = with(binding) {
        // A reserved location adds one step; for example the rate path's 3 becomes 4.
        val newStep = step + if (locationModel.isReserved) 1 else 0
        viewStepProgress.setLastStep(newStep)
    }

    private fun showNetworkError() {
        contentView.showErrorSnackbarRes(R.string.you_are_offline_try_again)
    }

    private fun showParsedError(parsedError: String) {
        contentView.showErrorSnackbar(parsedError)
    }

    /**
     * On success the rate name is replaced with the group label, the dates come from the product,
     * the total is shown, and the purchase button is rebound to activate with the product's
     * purchase amount. A failed load leaves the screen as it was.
     */
    private fun showProductFields(groupId: Int) {
        groupModel.getProduct(groupId).run {
            disposables += subscribeBy(
                onSuccess = { product ->
                    reoccurringRate?.name = getString(
                        R.string.sub_from_group,
                        product.reoccurringRate.name,
                        product.groupName
                    )
                    initDates(product)
                    showTotalIfNeed(product.purchaseAmount)
                    binding.layoutOrderPayNow.buttonPurchase.setOnClickListener {
                        activateGroupSubscription(product.purchaseAmount)
                    }
                },
                onError = {}
            )
        }
    }

    private fun showRateLoading() {
        binding.layoutOrderSubsMetaInfo.run {
            shimmerTotal.showShimmerAndStart()
            tvTotal.makeInvisible()
        }
    }

    /**
     * A positive total shows the formatted price on the label and button, stores it in the
     * inherited groupTotal and loads payment methods. Zero or less hides the whole payment section
     * and total, and the button reads "activate". For example, 0.0 gives an activate-only screen
     * with no payment method list.
     */
    private fun showTotalIfNeed(groupTotal: Double) {
        binding.run {
            if (groupTotal > 0.0) {
                val validTotal = getFormattedPrice(groupTotal)
                layoutOrderSubsMetaInfo.run {
                    tvTotalLabel.showView()
                    tvTotal.showView()
                    tvTotal.text = validTotal
                }
                layoutOrderPayNow.buttonPurchase.text = getString(R.string.pay_now_format, validTotal)
                this@ProfileSubscriptionsActivity.groupTotal = groupTotal
                fetchPaymentData()
            } else {
                tvPaymentMethodTitle.hideView()
                containerPayment.hideView()
                dividerPaymentsTop.hideView()
                dividerPaymentsBottom.hideView()
                layoutOrderPayNow.buttonPurchase.text = getString(R.string.activate)
                layoutOrderSubsMetaInfo.run {
                    tvTotalLabel.hideView()
                    tvTotal.hideView()
                }
            }
        }
    }

    private fun showUnhandledError() {
        contentView.showErrorSnackbarRes(R.string.something_wrong)
    }

    /**
     * The server's cost result wins over the picked dates: its start and expiry times are shown in
     * the market's zone, or in the fallback zone when the market is unknown. Without a cost result
     * nothing changes.
     */
    private fun updateDates() {
        parkingCost?.let { cost ->
            val timeZone = marketRepository.getMarketByIdNow(selectedLocation.marketID)?.tzInfoName
                ?: "America/Chicago"
            val startDate = DateTime(cost.parkingStartTime).inTimeZone(timeZone)
            val endDate = DateTime(cost.parkingExpiringTime).inTimeZone(timeZone)
            setupDates(startDate, endDate)
            showDates()
        }
    }

    /**
     * A new adapter is built on every call, so the list always shows the current selectedVehicles,
     * including an emptied one.
     */
    private fun updateSelectedVehicle() {
        binding.run {
            when {
                selectedVehicles.isNotEmpty() -> {
                    btnVehicleAction.setText(R.string.change_vehicles)
                    dividerVehicleBot.showView()
                }
                else -> {
                    btnVehicleAction.setText(R.string.add_vehicles)
                    dividerVehicleBot.hideView()
                }
            }
            rvVehicles.adapter = VehicleListAdapter(selectedVehicles)
        }
    }

    /**
     * The payment type comes from the chosen method, or else from the stored default method. CARD
     * and ACH keep their own type, and every other entity type, or no method at all, counts as
     * WALLET. The rate id falls back to 0 and the start is sent in seconds.
     */
    override fun calculate(promoCode: String?): Single<ParkingCost> {
        val cost = if (chosenPaymentMethod == null) {
            paymentMethodRepository.getAllPaymentMethods().firstOrNull { it.isDefault }?.let {
                when (it.entityType) {
                    PaymentEntityType.CARD -> PaymentMethod2.CARD
                    PaymentEntityType.ACH -> PaymentMethod2.ACH
                    else -> PaymentMethod2.WALLET
                }
            } ?: PaymentMethod2.WALLET
        } else {
            chosenPaymentMethod?.let {
                when (it.entityType) {
                    PaymentEntityType.CARD -> PaymentMethod2.CARD
                    PaymentEntityType.ACH -> PaymentMethod2.ACH
                    else -> PaymentMethod2.WALLET
                }
            } ?: PaymentMethod2.WALLET
        }

        return parkingCostRepository.getForSubscription(
            reoccurringRate?.id ?: 0,
            startDate = arrivalDateTime.millis.millisToSeconds(),
            isApplyWalletPayment(),
            promoCode = promoCode,
            selectedVehicles.map { it.vehicleId },
            paymentMethod = cost
        )
    }

    /**
     * The promo code is sent only once it is marked applied; otherwise an empty code is sent. A
     * success stores the cost, then refreshes dates, amount, promotion, payment methods and rate
     * details from it.
     */
    override fun calculateParkingCost() {
        val promoCode = if (promoCodeApplied) promoCodeText else ""
        disposables += calculate(promoCode)
            .compose(RxLifecycleAndroid.bindActivity(lifecycle()))
            .singleIoToMainThread()
            .doOnSubscribe { showRateLoading() }
            .doAfterTerminate { hideRateLoading() }
            .subscribeBy(
                onError = this::handleError,
                onSuccess = {
                    parkingCost = it
                    updateDates()
                    showAmount()
                    showPromotion()
                    drawPaymentMethods()
                    showRateDetailsMessage(locationModel.isActive)
                }
            )
    }

    /**
     * Called from onCreate but does nothing on this screen.
     */
    override fun checkEnabledOfPay() {}

    /**
     * Does nothing while the shared disposable holds a request. Demo locations get an empty method
     * list. The fetched list replaces the stored payment methods before the screen draws either
     * the group or the regular method list.
     */
    override fun fetchPaymentData() {
        disposable ?: run {
            disposable = api.getPaymentMethods()
                .map {
                    it.paymentMethods
                }
                .map {
                    if (selectedLocation.isDemo) {
                        ArrayList()
                    } else {
                        it
                    }
                }
                .observeSingleOnIo()
                .map {
                    paymentMethodRepository.replacePaymentMethods(it)
                    it
                }
                .compose(RxLifecycleAndroid.bindActivity(lifecycle()))
                .singleIoToMainThread()
                .doOnSubscribe { binding.shimmerPayment.showShimmerAndStart() }
                .doAfterTerminate {
                    // Clearing the shared disposable allows the next fetch or a purchase to start.
                    binding.shimmerPayment.stopShimmerAndHideContent()
                    disposable.dispose()
                    disposable = null
                }
                .subscribeBy(
                    onError = this::handleError,
                    onSuccess = {
                        paymentMethodsList = it
                        if (productId != null) {
                            drawGroupPaymentMethods()
                        } else {
                            drawPaymentMethods()
                        }
                    }
                )
        }
    }

    /**
     * Runs only when no method is chosen yet. The chosen method is then cached, so later calls
     * return it unchanged. An empty or null list leaves the choice null.
     */
    override fun getDefaultPaymentMethod(): PaymentMethod? {
        if (chosenPaymentMethod == null) {
            // Prefer the default method, otherwise fall back to the first one
            getPaymentMethodsWithoutWallet()?.apply {
                find { it.isDefault }?.let {
                    chosenPaymentMethod = it
                    return chosenPaymentMethod
                }
                chosenPaymentMethod = if (isNotEmpty()) {
                    get(0)
                } else {
                    null
                }
            }
        }
        return chosenPaymentMethod
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_profile_subscription
    }

    override fun getParkingTimeType(): ParkingTimeType {
        return ParkingTimeType.SUBSCRIPTION
    }

    /**
     * Passed to trackChangePaymentOpened when the payment screen is opened, so the two paths are
     * told apart in analytics.
     */
    override fun getSource(): String {
        return if (productId == null) "subscription" else "ba_subscription"
    }

    /**
     * All three subscriptions are tied to this activity. They connect the promo code, dialog and
     * contact info flows back to the handlers here.
     */
    override fun initSubscribes() {
        with(Events) {
            subscribe<CompletePromoCodeApplyEvent>(this@ProfileSubscriptionsActivity) {
                onPromoCodeApplied(it)
            }

            subscribe<ClickPositiveEvent>(this@ProfileSubscriptionsActivity) {
                onPositiveBtnClick(it)
            }

            subscribe<ContactInfoConfirmedEvent>(this@ProfileSubscriptionsActivity) {
                contactInfoConfirmed()
            }
        }
    }

    /**
     * Hands this layout's views to the inherited fields, so the shared PaymentActivity code such
     * as showDates and the payment drawing writes into this screen.
     */
    override fun initView() {
        binding.run {
            uiAddressTv = layoutOrderSubsMetaInfo.tvAddress
            uiStartTimeTitleTv = layoutOrderSubsMetaInfo.tvStartDateTitle
            uiStartTimeTv = layoutOrderSubsMetaInfo.tvStartDate
            uiEndTimeTitleTv = layoutOrderSubsMetaInfo.tvEndDateTitle
            uiEndTimeTv = layoutOrderSubsMetaInfo.tvEndDate
            uiDurationTv = layoutOrderSubsMetaInfo.tvDuration
            uiTotalTv = layoutOrderSubsMetaInfo.tvTotal
            btnPurchase = layoutOrderPayNow.buttonPurchase
            tvTerms = layoutOrderPayNow.tvTerms
            btnGooglePay = layoutOrderPayNow.googlePayBinding.root
            blackoutText = layoutOrderPayNow.blackoutOnLocation
            uiApplyPromoCode = viewPromoCode.promoCodeView
            uiActiveParkingTime = tvActiveParkingtime
            uiRefillWallet = cardRefillWallet
            uiRateDetails = cvRateDetails
            tvDetails = layoutOrderSubsMetaInfo.tvDetails
            additional = layoutCard.additionalImage
            walletAdditional = layoutWallet.additionalImage
            this@ProfileSubscriptionsActivity.layoutCard = this.layoutCard.root
            this@ProfileSubscriptionsActivity.layoutWallet = this.layoutWallet.root
            this@ProfileSubscriptionsActivity.containerPayment = this.containerPayment
            uiCCDetails = this.tvCcDetails
        }
    }

    /**
     * Sends -11 as the method id when none is chosen. The cost goes along only in the rate path.
     * Request code 29 is the one onActivityResult reads back.
     */
    override fun navigateToPaymentInfoScreen() {
        val masterPaymentId = chosenPaymentMethod?.entityId ?: -11L

        AnalyticsTracker.trackChangePaymentOpened(source)
        PaymentInformationActivity.openPaymentInfoScreenForResult(
            this,
            29,
            if (productId != null) null else parkingCost,
            masterPaymentId,
            isApplyWalletPayment(),
            if (selectedLocation.isDemo) {
                DemoCheckoutPaymentInfo
            } else {
                SubCheckoutPaymentInfo
            }
        )
    }

    /**
     * For 29, missing extras make it a no-op. For 621, the returned vehicles replace the
     * selection, a missing list becomes empty, and the cost is recomputed only in the rate path.
     * For 785, the cost is always recomputed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.debug("onActivityResult requestCode = $requestCode resultCode = $resultCode")
        when (requestCode) {
            29 -> data?.extras?.let { bundle ->
                val masterPaymentId = bundle.getLong("PAYMENT_ID")
                val applyWallet = bundle.getBoolean("APPLY_WALLET")
                applyNewWalletInfo(masterPaymentId, applyWallet)
            }
            621 -> {
                val vehicles = data?.getSerializableExtra("SELECTED_VEHICLE") as? ArrayList<Vehicle>
                selectedVehicles = vehicles ?: ArrayList()
                updateSelectedVehicle()
                if (productId == null) {
                    calculateParkingCost()
                }
            }
            785 -> {
                calculateParkingCost()
            }
        }
    }

    /**
     * Bumps the location model's count, which later appears in the purchase story analytics, and
     * plays a left-to-right exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        locationModel.incrementCount()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    /**
     * The promo code is applied before initViewState so the first cost request includes it. The
     * location lookup starts last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyColorTheme()
        checkPromoCodeApplied()
        initViewState()
        checkEnabledOfPay()
        initPurchaseLocation()
    }

    /**
     * Uses the same key as the intent extra, so a restored list replaces the one read by
     * parseExtras.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        selectedVehicles = savedInstanceState.getParcelableArrayList(EXTRA_VEHICLES) ?: ArrayList()
    }

    /**
     * Only the vehicle selection is saved here; everything else comes back from the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(EXTRA_VEHICLES, selectedVehicles)
    }

    /**
     * EXTRA_LOCATION must be present, since the cast is to a non-null Location. A missing product
     * extra reads as 0 and so selects the rate path.
     */
    override fun parseExtras() {
        selectedVehicles = intent.getParcelableArrayListExtra(EXTRA_VEHICLES) ?: ArrayList()
        selectedLocation =
            (intent.getSerializableExtra(EXTRA_LOCATION) as io.brasazo.premiumparking.api.room.entity.Location)
        reoccurringRate = intent.getParcelableExtra(EXTRA_RATE)
        // Only positive ids refer to a product
        intent.getIntExtra(EXTRA_PRODUCT_ID, 0).let {
            productId = if (it > 0) it else null
        }
        promoCode = intent.getStringExtra(EXTRA_PROMO_CODE)
    }

    /**
     * A failing profile check counts as incomplete. In that case the contact info screen opens,
     * and contactInfoConfirmed resumes the payment once it is confirmed.
     */
    fun pay() {
        disposables += Single.fromCallable { profileRepository.hasCompleteProfile }
            .onErrorReturn { false }
            .singleIoToMainThread()
            .subscribeBy(
                onSuccess = {
                    if (!it) {
                        openContactInfoScreen()
                    } else {
                        if (validateFields()) {
                            paymentAfterValidation()
                        }
                    }
                }
            )
    }

    /**
     * Left empty on this screen.
     */
    override fun payNowGooglePay() {}

    /**
     * After the inherited date display, this adds the capitalized duration, rebuilds the terms
     * link, shows access hours only when the text is non-empty, sets the rate name and refreshes
     * the vehicle list.
     */
    override fun showDates() {
        super.showDates()
        uiDurationTv.text = reoccurringRate?.durationInfo.toSafeString().capitalize(Locale.getDefault())
        initTermsString()

        binding.layoutOrderSubsMetaInfo.run {
            val accessHour = reoccurringRate?.accessHoursInfo.toSafeString()

            if (accessHour.isNotEmpty()) {
                groupAccessHours.showView()
                tvAccessHours.text = accessHour
            } else {
                groupAccessHours.hideView()
            }

            tvRateName.text = reoccurringRate?.name?.toSafeString()
        }

        updateSelectedVehicle()
    }

    /**
     * With no method chosen, the no-card popup appears unless the cost total is exactly 0.0. A
     * null cost also triggers it, because null is not equal to 0.0. An expired chosen card blocks
     * payment too.
     */
    override fun validateFields(): Boolean {
        val isPaymentMethodAvailable = chosenPaymentMethod != null
        return if (!isPaymentMethodAvailable && parkingCost?.total != 0.0) {
            showNoCardPopup()
            false
        } else {
            if (chosenPaymentMethod?.isCardExpired == true) {
                showExpireCardPopup()
                false
            } else {
                true
            }
        }
    }

    /**
     * These keys are shared by createIntent, parseExtras and the saved state, so a change has to
     * be made in all three places.
     */
    companion object {
        private const val EXTRA_LOCATION = "selected_location"
        private const val EXTRA_RATE = "selected_reoccurring_rate"
        private const val EXTRA_VEHICLES = "selected_vehicles"
        private const val EXTRA_PRODUCT_ID = "selected_product_id"
        private const val EXTRA_PROMO_CODE = "selected_promo_code"
        private const val REQUEST_CODE_PROVIDE_VEHICLE = 45634

        /**
         * The rate is cast to Parcelable so that parseExtras can read it with getParcelableExtra.
         * Leaving productId null makes parseExtras read 0, which selects the rate path.
         */
        fun createIntent(
            context: Context,
            location: io.brasazo.premiumparking.api.room.entity.Location?,
            selectedReoccurringRate: ReoccurringRate,
            vehicles: ArrayList<Vehicle>,
            productId: Int? = null,
            promoCode: String? = null
        ): Intent {
            return Intent(context, ProfileSubscriptionsActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_VEHICLES, vehicles)
                putExtra(EXTRA_RATE, selectedReoccurringRate as Parcelable)
                putExtra(EXTRA_LOCATION, location)
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_PROMO_CODE, promoCode)
            }
        }
    }
}
