/*
 * Runs the payment-methods screen. It loads stored methods through the manager, takes the wallet
 * balance from the list, and shows either the card list or the wallet info. User actions (set
 * default, delete, Google Pay toggle, top-up) call the manager and push the resulting lists to the
 * view state. Every Rx subscription is added to compositeDisposable. Loading and deleting show
 * progress on subscribe and hide it after termination.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.room.rxjava3.EmptyResultSetException
import analytics.AnalyticsTracker
import analytics.ErrorHandler
import app.parking.PaymentMethodManager
import app.parking.view.PaymentMethodsView
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState

@InjectViewState
class PaymentMethodsPresenter(private val model: PaymentMethodManager) : RxBasePresenter<PaymentMethodsView>() {

    /**
     * An empty list hides the list and shows the wallet info instead, so the screen never shows an
     * empty card list.
     */
    private fun showCards(payments: List<PaymentMethod>) {
        if (payments.isNotEmpty()) {
            viewState.submitCardsList(payments)
            viewState.hideWalletInfo()
        } else {
            viewState.hideCardsList()
            viewState.showWalletInfo()
        }
    }

    // Applies the balance of the last wallet entry in the list.
    private fun refreshWalletBalance(it: List<PaymentMethod>) {
        // The scan runs backwards, so the first match is the last wallet entry. If no entry is a
        // wallet, nothing is applied and the stored balance stays as it was.
        for (i in it.indices.reversed()) {
            val method = it[i]
            if (method.isWallet) {
                // A null balance is applied as 0.0.
                val newBalance = method.balance ?: 0.0
                applyWalletBalance(newBalance)
                break
            }
        }
    }

    /**
     * sets wallet state: stores the balance and updates the wallet image and balance text.
     */
    private fun applyWalletBalance(newBalance: Double) {
        model.setBalance(newBalance)
        viewState.setWalletImage(model.getWalletIcon(newBalance))
        viewState.setWalletBalance(model.formatCurrency(newBalance))
    }

    /**
     * On success, the wallet balance is refreshed before the cards are shown. The view is then
     * asked to check Google Pay availability.
     */
    private fun loadPaymentMethods() =
        addDisposable(compositeDisposable, model.loadPaymentMethods()
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { payments ->
                    refreshWalletBalance(payments)
                    showCards(payments)
                    viewState.checkGooglePayAvailability()
                },
                onError = { handleError(it) }))

    /**
     * A null card returns null and starts nothing. If the card has bound subscriptions, the user
     * must confirm first; otherwise deletion starts at once.
     */
    fun checkSubscriptionsBeforeDelete(card: PaymentMethod?) =
        card?.let {
            model.getBindingSubscriptions(card.entityId).subscribeBy(
                onSuccess = {
                    if (it.isNotEmpty()) showDeleteDialog(card)
                    else deletePaymentMethod(card)
                },
                onError = { handleError(it) })
                .also { addDisposable(compositeDisposable, it) }
        }

    /**
     * If the lookup fails with EmptyResultSetException, the dialog uses the label "Wallet". Any
     * other error shows no dialog.
     */
    private fun showDeleteDialog(card: PaymentMethod) =
        addDisposable(compositeDisposable,
            model.getPaymentMethod(card.entityId).subscribeBy(
                onSuccess = { viewState.showDeleteConfirmationDialog(it.fullDisplayName(), card) },
                onError = {
                    if (it is EmptyResultSetException)
                        viewState.showDeleteConfirmationDialog("Wallet", card)
                }
            ))

    fun saveCard(card: PaymentMethod) {
        // The wallet flags are set from the chosen card before the default is refreshed.
        model.setWalletActive(card.isGooglePay)
        model.setWalletSelected(card.isWallet)

        addDisposable(compositeDisposable, model.refreshAndSetDefault(card).subscribeBy(
            onError = { handleError(it) },
            onSuccess = { viewState.submitCardsList(it) }))

        // Only an ordinary card, neither Google Pay nor wallet, also goes through
        // deleteAndPromote. That request and the refresh are subscribed separately, and their
        // order is not coordinated here.
        if (!card.isGooglePay && !card.isWallet)
            addDisposable(compositeDisposable, model.deleteAndPromote(card).subscribeBy(
                onError = { handleError(it) },
                onComplete = { }))
    }

    fun deletePaymentMethod(card: PaymentMethod?) {
        card?.let {
            // A failure to remove the card from the in-memory list is recorded, not rethrown. The
            // list is still resubmitted.
            try {
                model.removeFromList(card)
            } catch (e: Exception) {
                ErrorHandler.recordCrash(e)
            }

            // The view gets the local list before the delete request runs.
            viewState.submitCardsList(model.getPaymentMethods())
            val completable = model.deletePaymentMethod(card)
                .doOnSubscribe {
                    // Payments stay disabled until the delete terminates, whether it succeeds or
                    // fails.
                    viewState.disablePayments()
                    viewState.showProgress()
                }
                .doAfterTerminate {
                    viewState.enablePayments()
                    viewState.hideProgress()
                }
            addDisposable(compositeDisposable, completable.subscribeBy(
                onError = { handleError(it) },
                onComplete = {
                    if (card.isDefault)
                        addDisposable(compositeDisposable, model.saveDefaultCard2().subscribeBy(
                            onError = { },
                            onSuccess = {
                                viewState.submitCardsList(it)
                            }))

                    if (model.isPaymentMethodsEmpty())
                        viewState.submitCardsList(model.buildDefaultOptions())
                }))

        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPaymentMethods()
        trackProfileOpened()
    }

    fun onAddCreditCardClick() {
        viewState.navigateToAddCreditCard()
    }


    fun onAddMoneyClick() {
        viewState.navigateToAddMoneyScreen()
    }

    fun onMyProfileOpened() {
        AnalyticsTracker.trackCcAddComplete("my_profile")
        loadPaymentMethods()
    }

    fun toggleGooglePay(checked: Boolean) {
        if (checked) {
            val googlePay = PaymentMethod(PaymentEntityType.GOOGLE_PAY)

            // With the wallet enabled, Google Pay is made the default through the manager.
            // Otherwise it is appended locally, unless the last entry already has its entityId, so
            // repeated toggles add no duplicate.
            if (model.isWalletEnabled()) {
                googlePay.isDefault = true

                addDisposable(compositeDisposable, model.refreshAndSetDefault(googlePay).subscribeBy(
                    onError = { handleError(it) },
                    onSuccess = { showCards(it) }))
            } else {
                if (model.getPaymentMethods().isEmpty() || model.getPaymentMethods().last().entityId != googlePay.entityId)
                    model.getPaymentMethods().add(googlePay)

                showCards(model.getPaymentMethods())
            }
        }

        // The flag is stored for both states, but unchecking does not remove a Google Pay entry
        // from the list.
        model.setGooglePayEnabled(checked)
    }

    fun onTransactionHistoryClick() =
        viewState.navigateToTransactionHistory()

    fun addToWalletBalance(amount: Double) {
        // For example, a balance of 10.0 plus 5.5 applies 15.5 and updates the icon and text
        // before the animation starts.
        applyWalletBalance(model.getBalance() + amount)
        viewState.startWalletAnimation()
    }

    private fun trackProfileOpened() {
        AnalyticsTracker.trackEventWithProfileId("OPEN_PROFILE_PAYMENTS")
    }
}
