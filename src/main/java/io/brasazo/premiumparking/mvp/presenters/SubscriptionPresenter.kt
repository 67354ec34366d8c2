/*
 * Shows one subscription's details in a Moxy view. It first renders whatever subscription and
 * payment methods the model already holds, then loads fresh copies through two zipped Singles and
 * renders again from the model. Rendering is split into small steps that each show, hide or fill
 * one part of the screen from the Subscription's flags. Public methods handle user actions such as
 * sending a receipt, changing the payment method or navigating. Async work is added to the base
 * presenter's composite disposable, except the fetch, which lives in its own field so that a
 * second fetch is not started while one is pending.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.Subscription2 as SubscriptionModel
import app.parking.view.SubscriptionDetailsView
import analytics.AnalyticsTracker
import dates.renewDate
import dates.startDate
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.models.parkingLocationInfo
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import app.util.Two

@InjectViewState
class SubscriptionPresenter(private val model: SubscriptionModel, private val subscriptionId: Long) : RxBasePresenter<SubscriptionDetailsView>() {

    /**
     * Set only while a fetch is pending. fetchSubscription checks it before starting a request,
     * doAfterTerminate clears it, and onDestroy disposes it because the composite disposable does
     * not track it.
     */
    private var subscriptionDisposable: Disposable? = null

    private fun updateLocationInfo(subscription: Subscription) {
        viewState.setLocationInfo(subscription.parkingLocationInfo)
    }

    private fun updateRatePrice(subscription: Subscription) {
        viewState.setRatePrice(model.ratePrice(subscription))
    }

    private fun updateScreenTitle(subscription: Subscription) {
        viewState.setScreenTitle(model.screenTitle(subscription))
    }

    private fun updateDates(subscription: Subscription) {
        viewState.setStartDate(startDate(subscription))
        viewState.setRenewDate(renewDate(subscription))
        viewState.setRenewTimeTitle(model.renewTimeTitle(subscription))

        // Upcoming subscriptions hide the renew-time row. All others show it.
        if (subscription.isUpcoming)
            viewState.hideRenewTime()
        else
            viewState.showRenewTime()
    }

    private fun updateChangeSubscriptionButton(subscription: Subscription) {
        if (subscription.isActive && subscription.isCanChanged)
            viewState.showChangeSubscriptionBtn()
        else
            viewState.hideChangeSubscriptionBtn()
    }

    private fun updatePaymentsContainer(subscription: Subscription) {
        // Shown only for an active subscription with a positive orderTotal, so an active one with
        // orderTotal 0 stays hidden. showPaymentMethod may still hide the container afterwards.
        if (subscription.isActive && subscription.orderTotal > 0) {
            viewState.showPaymentsContainer()
        } else {
            viewState.hidePaymentsContainer()
        }
    }

    private fun updateReactivateButton(subscription: Subscription) {
        // The reactivate button is offered only to a subscription that is inactive and flagged
        // reactivatable.
        if (!subscription.isActive && subscription.isReactivatable) {
            viewState.showReactivateButton()
        } else {
            viewState.hideReactivateButton()
        }
    }

    private fun showSubscription(subscription: Subscription) {
        updateScreenTitle(subscription)
        updateLocationInfo(subscription)
        updateRatePrice(subscription)
        updateDates(subscription)
        updateRateChangeInfo(subscription)

        viewState.setOrderNumber("${subscription.lastOrderNumber}")
        showPaymentInfo(subscription)

        showAccessHours(subscription)
    }

    private fun updateVehicles(subscription: Subscription) {
        viewState.setParkingExpired(subscription.isExpired)

        // A null vehicle list and an empty one end the same way: the provide-vehicle setup with
        // the action button hidden. A non-empty list gets the edit setup and a visible button.
        subscription.vehicles?.also {
            viewState.setVehicles(it)
            if (it.isNotEmpty()) {
                viewState.setupEditVehicleButton()
                viewState.showVehicleActionBtn()
            } else {
                viewState.setupProvideVehicleButton()
                viewState.hideVehicleActionBtn()
            }
        }
                ?: run {
                    viewState.setupProvideVehicleButton()
                    viewState.hideVehicleActionBtn()
                }

        // Expiry hides the action button even after the branches above showed it, so this check
        // must stay after them.
        if (subscription.isExpired) {
            viewState.hideVehicleActionBtn()
        }
    }

    private fun updateRateChangeInfo(subscription: Subscription) {
        // The rate-change notice needs an upcoming rate and an active or upcoming subscription.
        // The cancel notice below is checked separately, so both can appear together.
        subscription.upcomingReoccurringRate?.let { rate ->
            rate.takeIf { subscription.isActive || subscription.isUpcoming }
                    ?.also {
                        viewState.showRateWillChangeInfo(it.name, renewDate(subscription))
                    }

        }

        if (subscription.isCancelled) {
            viewState.showCancelSubsInfo(renewDate(subscription))
        }
    }

    /**
     * Runs only when the model holds a subscription. If the subscription has its own payment
     * method, payments are enabled. Otherwise only the first payment is looked at, and if there is
     * none, or it is neither a check nor missing a method type, payments are neither enabled nor
     * disabled.
     */
    private fun checkPaymentState() {
        model.currentSubscription()?.also {
            if (it.paymentMethod == null) {
                val payment = it.payments?.firstOrNull()
                if (payment != null && (payment.isCheck || payment.paymentMethodType == null)) {
                    // The first payment is a check or has no method type,
                    // so the default payment method is offered as an option as well.
                    if (model.paymentMethods()?.contains(model.defaultPaymentMethod()) != true)
                        model.paymentMethods()?.add(0, model.defaultPaymentMethod())

                    // An upcoming subscription whose first payment has no paymentMethodId gets
                    // payments disabled. Every other case reaching here enables them.
                    if (it.isUpcoming && payment.paymentMethodId == null) {
                        viewState.disablePayments()
                    } else {
                        viewState.enablePayments()
                    }
                }
            } else {
                viewState.enablePayments()
            }
        }
    }

    private fun showAccessHours(subscription: Subscription) {
        subscription.accessHoursInfo.also {
            // A null value and an empty one both hide the access-hours section.
            if (it.isNullOrEmpty())
                viewState.hideAccessHours()
            else
                viewState.setAccessHours(it)
        }
    }

    private fun showPaymentInfo(subscription: Subscription) {
        val paymentMethod: PaymentMethod? = subscription.paymentMethod
        // Payment info appears only when payments is non-null, a payment method is set, and the
        // subscription is cancelled or expired. Every other combination hides it.
        if (subscription.payments == null) {
            viewState.hidePaymentInfo()
        } else if (paymentMethod != null) {
            if (subscription.isCancelled || subscription.isExpired) {
                viewState.setPaymentInfo(paymentMethod)
            } else {
                viewState.hidePaymentInfo()
            }
        } else {
            viewState.hidePaymentInfo()
        }
    }

    /**
     * model.findPaymentMethod chooses the method. CHECK and WALLET have their own views, and any
     * other entity type is shown as a card. If there is no subscription or no match, the container
     * is hidden, which undoes updatePaymentsContainer, so this must run after
     * renderSubscriptionState.
     */
    private fun showPaymentMethod(possibleMethods: List<PaymentMethod>) {
        model.currentSubscription()?.also { sub ->
            model.findPaymentMethod(possibleMethods, sub)?.also { method ->
                when (method.entityType) {
                    PaymentEntityType.CHECK -> viewState.showCheckPayment()
                    PaymentEntityType.WALLET -> viewState.showWalletPayment()
                    else -> viewState.setCardPayment(method)
                }
            } ?: run {
                viewState.hidePaymentsContainer()
            }
        } ?: viewState.hidePaymentsContainer()
    }

    /**
     * Every UI step for the subscription itself, in one place. Both fetch paths and refresh call
     * this before showPaymentMethod.
     */
    private fun renderSubscriptionState(subscription: Subscription) {
        showSubscription(subscription)
        updateVehicles(subscription)
        updateChangeSubscriptionButton(subscription)
        updatePaymentsContainer(subscription)
        updateReactivateButton(subscription)
    }

    private fun fetchSubscription() {
        viewState.showLoading()

        // Renders cached data at once. If the model already has both the subscription and the
        // payment methods, the screen is filled and loading hidden. Otherwise the loader stays
        // until the network fetch ends.
        model.apply {
            loadSubscription(subscriptionId)

            refreshData()

            currentSubscription()?.also { sub ->
                paymentMethods()?.also { paymentMethods ->
                    renderSubscriptionState(sub)
                    showPaymentMethod(paymentMethods)
                    viewState.hideLoading()
                }
            }
        }

        // Skipped while a fetch is pending, so a call made during a running request does not start
        // another one.
        if (subscriptionDisposable == null) {
            subscriptionDisposable =
                    Single.zip(
                            model.subscriptionSingle(subscriptionId),
                            model.paymentMethodsSingle(),
                            Two.zipFunc()
                    )
                            .doAfterTerminate {
                                // The loader is hidden only when the model holds a subscription.
                                if (model.currentSubscription() != null) {
                                    viewState.hideLoading()
                                }

                                // Clearing the field here lets the next fetchSubscription call
                                // start a new request.
                                subscriptionDisposable?.dispose()
                                subscriptionDisposable = null
                            }
                            .subscribeBy(
                                    onError = { error -> handleError(error) },
                                    onSuccess = {
                                        model.currentSubscription()?.also { sub ->
                                            renderSubscriptionState(sub)
                                        } ?: viewState.showUnhandledError()

                                        checkPaymentState()

                                        model.paymentMethods()?.also { paymentMethods ->
                                            showPaymentMethod(paymentMethods)
                                        }
                                    }
                            )
        }
    }

    fun openReactivateScreen() {
        viewState.navigateToReactivateScreen(subscriptionId)
    }

    fun subscribeToReceiptEmail() {
        // A failed email lookup still opens the send-receipt popup, passing an empty string
        // instead of the fetched address.
        addDisposable(compositeDisposable, model.receiptEmailSingle().subscribeBy(
                onError = { viewState.openSendReceiptPopup("") },
                onSuccess = { viewState.openSendReceiptPopup(it) }
        ))
    }

    fun openVehiclesSelection() {
        // A fresh list is always passed. It is empty when there is no subscription or no vehicles.
        val vehicles = ArrayList<Vehicle>()
        model.currentSubscription()?.also { subscription ->
            subscription.vehicles?.let {
                vehicles.addAll(it)
            }
        }
        viewState.showVehiclesSelection(vehicles, subscriptionId)
    }

    /**
     * Re-reads the model and re-renders synchronously, with no refreshData call, network request
     * or loading indicator.
     */
    fun refresh() {
        model.apply {
            loadSubscription(subscriptionId)

            currentSubscription()?.also { sub ->
                renderSubscriptionState(sub)
            }

            paymentMethods()?.also { paymentMethods ->
                showPaymentMethod(paymentMethods)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The fetch is not in the composite disposable, so it has to be disposed here.
        subscriptionDisposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Moxy calls this once per presenter, so the full fetch runs on the first attach and not
        // again on reattach.
        fetchSubscription()
    }

    /**
     * Returns null and does nothing when the model has no card payment method. Otherwise it tracks
     * the event and navigates with that method's entityId.
     */
    fun openChangePaymentScreen(): Unit? =
            model.currentCardPaymentMethod()?.let {
                AnalyticsTracker.trackChangePaymentOpened("subscription_receipt")
                viewState.navigateToChangePaymentScreen(it.entityId, subscriptionId)
            }

    fun openChangeSubscriptionScreen() {
        viewState.navigateToChangeSubscriptionScreen(subscriptionId)
    }

    fun sendReceipt(email: String?) {
        model.currentSubscription()?.also {
            // Nothing happens without a current subscription or when the trimmed email has one
            // character or fewer. For example, " a " trims to "a" (length 1) and is ignored
            // without feedback.
            when {
                ((email?.trim()?.length) ?: 0) > 1 -> addDisposable(
                        compositeDisposable,
                        model.sendReceipt(it.subscriptionId, email!!.trim())
                                .doOnSubscribe { viewState.showProgressDialog() }
                                .doAfterTerminate { viewState.hideProgressDialog() }
                                .subscribeBy(
                                        onError = { error -> handleError(error) },
                                        onComplete = {
                                            AnalyticsTracker.trackSendReceipt("subscription_receipt")
                                            viewState.showToast(R.string.receipt_sent_success)
                                        }
                                ))
            }
        }
    }

    fun changePaymentMethod(paymentMethodId: Long) {
        // The model stores the id before the request. On success the whole subscription is fetched
        // again, and that refetch is skipped if another fetch is still pending.
        model.setPaymentMethodId(paymentMethodId)

        addDisposable(
                compositeDisposable,
                model.updatePaymentMethod(subscriptionId, paymentMethodId)
                        .doOnSubscribe { viewState.showProgressDialog() }
                        .doAfterTerminate { viewState.hideProgressDialog() }
                        .subscribeBy(
                                onError = { handleError(it) }
                        ) {
                            fetchSubscription()
                            viewState.showSuccessPaymentMethodChangeMessage()
                        }
        )
    }
}
