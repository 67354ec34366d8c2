/*
 * Handles refilling the wallet. On first attach it checks Google Pay availability, asks whether to
 * show the explainer, and logs the open. loadPaymentOptions fills in saved cards, or the card
 * input fields, plus the refill amounts. Paying with a new card, a saved method or a Google Pay
 * token all run through subscribePayment. That method shows progress, reports the refilled amount
 * to the view and logs it to analytics. The Google Pay path takes two calls:
 * payWithPaymentMethod(-1, amount) stores the amount in model.balance, and payWithGooglePayToken
 * then charges it.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import androidx.annotation.VisibleForTesting
import app.parking.WalletRefillInteractor
import app.parking.view.WalletView
import io.brasazo.premiumparking.api.models.WalletPayment
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState

@InjectViewState
class WalletPresenter(private var model: WalletRefillInteractor) : RxBasePresenter<WalletView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.checkGooglePayAvailability()
        loadWalletExplainer()
        trackWalletOpened()
    }

    @VisibleForTesting
    fun trackWalletOpened() {
        AnalyticsTracker.trackEventWithProfileId("OPEN_WALLET")
    }

    @VisibleForTesting
    fun loadPaymentOptions(isWalletRefill: Boolean) {
        // A null list in either part of the pair becomes an empty list. If there are no cards, the
        // input fields are shown instead; refill options are shown either way, even when the list
        // is empty.
        addDisposable(compositeDisposable, model.loadPaymentMethodsAndOptions(isWalletRefill)
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onError = this::handleError,
                onSuccess = { options ->
                    val cards = options.first ?: ArrayList(0)
                    if (cards.isNotEmpty()) {
                        viewState.showCards(cards.toMutableList())
                    } else {
                        viewState.showCardInputFields()
                    }

                    val refillOptions = options.second ?: ArrayList(0)
                    viewState.showRefillOptions(refillOptions.toMutableList())
                }
            ))
    }

    /**
     * Errors are ignored, so a failed check just leaves the explainer hidden.
     */
    private fun loadWalletExplainer() {
        addDisposable(compositeDisposable, model.shouldShowWalletExplainer()
            .subscribeBy(
                onError = {},
                onSuccess = {
                    if (it) {
                        viewState.showWalletExplainer()
                    }
                }
            ))
    }

    /**
     * The raw card details go to the interactor without checks here; the result is handled by the
     * shared payment pipeline.
     */
    fun payWithCard(amount: Double, cardNumber: String, month: Int, year: Int, cvc: String, zip: String) {
        addDisposable(
            compositeDisposable,
            subscribePayment(
                payment = model.createCardRefillPayment(
                    amount,
                    cardNumber,
                    month,
                    year,
                    cvc,
                    zip
                )
            )
        )
    }

    /**
     * Any id other than -1 is charged directly as a saved payment method.
     */
    fun payWithPaymentMethod(paymentMethodId: Long, amount: Double) {

        // -1 means no saved method: keep the amount and let the view request the payment
        if (paymentMethodId == -1L) {
            // The stored amount is what payWithGooglePayToken later charges through
            // model.balance once the view returns a token.
            model.balance = amount
            viewState.requestPayment(model.formatAmount(amount))
            return
        }

        addDisposable(
            compositeDisposable,
            subscribePayment(
                payment = model.createRefillPaymentForMethod(
                    paymentMethodId,
                    amount
                )
            )
        )
    }

    fun onScanCardClicked() {
        viewState.requestCameraPermissions()
    }

    fun openCardScanner() {
        viewState.navigateToScanCard()
    }

    /**
     * This charges model.balance, so it depends on payWithPaymentMethod(-1, amount) having stored
     * the amount first; otherwise it charges whatever balance already holds.
     */
    fun payWithGooglePayToken(token: String) {
        addDisposable(
            compositeDisposable,
            subscribePayment(
                payment = model.createWalletRefillPayment(
                    model.balance,
                    token
                )
            )
        )
    }

    /**
     * Progress is hidden after success or error alike. On success only the amount of the payment
     * moves on, and it goes both to the view and to analytics.
     */
    private fun subscribePayment(payment: Single<WalletPayment>): Disposable {
        return payment.doOnSubscribe { viewState.showProgressLoading() }
            .doAfterTerminate { viewState.hideProgressLoading() }
            .map { it.amount }
            .subscribeBy(
                onError = this::handleError,
                onSuccess = {
                    viewState.refillSuccess(it)
                    logRefill(it)
                }
            )
    }

    @VisibleForTesting
    fun logRefill(balance: Double) {
        AnalyticsTracker.trackWalletRefill(balance)
    }

    fun refreshPaymentOptions(isWalletRefill: Boolean) {
        // Reloads the cards and refill options, with the same loading indicator and error handling
        // as the first load.
        loadPaymentOptions(isWalletRefill)
    }
}
