/*
 * Lets the user pick or add the payment method for one subscription, identified by subscriptionId,
 * and then reactivate it through SubscriptionManager. On first attach it starts two independent
 * requests, the wallet explainer and the cached payment methods, each with its own progress show
 * and hide. The loaded cards come with the subscription's current method preselected. Adding a
 * card saves it, appends it to the model's list and sends a payment change, after which the method
 * returned by that request is selected by matching entityId.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.SubscriptionManager
import app.parking.view.WalletView2
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import api.requests.PaymentMethodRequestBody

@InjectViewState
class SubscriptionReactivatePresenter(
        private val model: SubscriptionManager,
        private val subscriptionId: Long
) : RxBasePresenter<WalletView2>() {

    private fun findSelectedIndex(cards: List<PaymentMethod>): Int =
            findMethodIndex(cards, model.getSubscriptionPaymentMethod(subscriptionId))

    /**
     * Linear scan comparing entityId, returning the first match or -1 when the method is null or
     * absent; for card ids 7, 9, 12 and a selected id 9 the result is 1.
     */
    private fun findMethodIndex(cards: List<PaymentMethod>, selectedAutoCredit: PaymentMethod?): Int {
        if (selectedAutoCredit != null) {
            val paymentMethodId = selectedAutoCredit.entityId
            cards.forEachIndexed { index, paymentMethod ->
                if (paymentMethodId == paymentMethod.entityId) {
                    return index
                }
            }
        }
        return -1
    }

    private fun loadCards() {
        // Cards are read from the model only after the cache load completes, and the selected
        // position is -1 when the subscription's method is not among them.
        addDisposable(compositeDisposable, model.loadPaymentMethodsCache()
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                        onError = ::handleError,
                        onComplete = {
                            val cards = model.getPaymentMethods()
                            val position = findSelectedIndex(cards)
                            viewState.showCards(cards)
                            viewState.setSelectedPaymentMethodPosition(position)
                        }
                )
        )
    }

    /**
     * A failed load hides the explainer area and then passes the error on; success shows the
     * returned value.
     */
    private fun loadWalletExplainer() {
        addDisposable(compositeDisposable, model.getWalletExplainer(subscriptionId)
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                        onError = {
                            viewState.hideWalletExplainer()
                            handleError(it)
                        },
                        onSuccess = { viewState.showWalletExplainer(it) }
                )
        )
    }

    fun addCard(card: PaymentMethod) {
        // A card with no entityType is sent as PaymentEntityType.CARD.
        val body = PaymentMethodRequestBody.Holder(
                PaymentMethodRequestBody(card.entityType?: PaymentEntityType.CARD, card.entityId)
        )
        // The selected position is looked up in the model's current list using the method returned
        // by the change request, not the card passed in.
        addDisposable(compositeDisposable, model.changeSubscriptionPayment(subscriptionId, body)
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                        onError = ::handleError,
                        onSuccess = { paymentMethod ->
                            val position = findMethodIndex(model.getPaymentMethods(), paymentMethod)
                            viewState.setSelectedPaymentMethodPosition(position)
                        }
                )
        )
    }

    fun reactivate() {
        addDisposable(compositeDisposable, model.reactivateSubscription(subscriptionId)
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                        onError = ::handleError,
                        onSuccess = {
                            viewState.showReactivatedMessage()
                            viewState.navigateToActivity(subscriptionId)
                        }
                )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadWalletExplainer()
        loadCards()
    }

    fun onAddCardClicked() {
        viewState.showAddCardPopup()
    }

    fun onCardAdded(card: PaymentMethod) {
        // The card is appended to the model's list before addCard so that the lookup after the
        // change request can find it.
        model.savePaymentMethod(card)
        model.getPaymentMethods().add(card)
        addCard(card)
    }
}
