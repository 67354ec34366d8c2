/*
 * Drives a payment-method picker that lists saved cards, a wallet balance and possibly a Google
 * Pay entry, and returns the chosen method to the view. On first attach it fetches the cards and
 * then the balance in one coroutine, and separately syncs the wallet selection and the explainer.
 * The mutable walletSelected flag is seeded from the constructor and shared by the selection
 * methods and returnSelectedPayment, which uses -11 as the "no card" id. showingState gates which
 * parts appear: wallet, Google Pay, the add-money prompt, the explainer and demo filtering.
 * paymentModel holds the card list and the cost data the methods read and write.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
import app.parking.PaymentInformationModel
import app.parking.view.WalletPaymentView
import io.brasazo.premiumparking.api.models.DemoCheckoutPaymentInfo
import io.brasazo.premiumparking.api.models.PaymentInfoState
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.models.isDemo
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.mvp.presenters.base.CoroutinePresenter
import kotlinx.coroutines.launch
import moxy.InjectViewState

/**
 * Presenter for the payment information screen
 */
@InjectViewState
class PaymentInformationPresenter(
    walletSelected: Boolean,
    private val showingState: PaymentInfoState,
    private val paymentModel: PaymentInformationModel
) : CoroutinePresenter<WalletPaymentView>() {

    /**
     * Changed by selectWallet, deselectWallet and selectDefaultPayment, and read by
     * returnSelectedPayment to decide between the dialog and returning a result.
     */
    private var walletSelected = walletSelected

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setWalletPaymentView()


        // fetch cards and wallet balance
        launch {
            // The balance fetch starts only after the cards fetch finishes, because both run in
            // sequence in one coroutine. The calls below do not wait for this coroutine.
            fetchCards()
            fetchWalletBalance()
        }

        updateWalletSelection()

        showWalletExplainer()
    }


      /**
       * The wallet selection is dropped only when the wallet is shown, currently selected, and the
       * model reports the cost as fully covered by the wallet.
       */
      fun deselectWalletIfUnused() {
        if (showingState.showWallet && walletSelected
            && paymentModel.isFullyCoveredByWallet
        ) {
            deselectWallet()
        }
    }

    /**
     * A wallet default sets walletSelected and returns -11. A card default returns its entityId.
     * No default returns -11, which opens the dialog unless the wallet is already selected or the
     * state is demo.
     */
    fun selectDefaultPayment() {
        val firstCard = paymentModel.selectedMethod

        if (firstCard != null) {
            if (firstCard.isWallet) {
                walletSelected = true
                returnSelectedPayment(-11L)
                return
            }
            returnSelectedPayment(firstCard.entityId)
        } else {
            // no card
            returnSelectedPayment(-11L)
        }
    }
                @VisibleForTesting
                suspend fun fetchCards() {
                    // In a DemoCheckoutPaymentInfo state only demo methods are listed. The
                    // preferred index is computed on that filtered list.
                    val cards = paymentModel.fetchCards()
                    val showCards = if (showingState is DemoCheckoutPaymentInfo) {
                        cards.filter(PaymentMethod::isDemo)
                    } else cards
                    viewState.submitCardsList(showCards, paymentModel.findPreferredCardIndex(showCards))
                    viewState.checkGooglePayAvailability()
                }


                @VisibleForTesting
                fun showGooglePayCard() {
                    // The code works on a mutable copy and adds a GOOGLE_PAY entry only if none
                    // exists, so repeated calls never duplicate it. When one is already present,
                    // nothing is resubmitted.
                    val cards = paymentModel.cards.toMutableList()
                    if (cards.none { it.isGooglePay }) {
                        cards += PaymentMethod(PaymentEntityType.GOOGLE_PAY)
                        paymentModel.cards = cards
                        viewState.submitCardsList(
                            cards,
                            paymentModel.findPreferredCardIndex(cards)
                        )
                    }
                }

                fun onAddCreditCardClicked() {
                    viewState.navigateToAddCreditCardScreen(showingState.isDemo)
                }


                @VisibleForTesting
                fun updatePaymentVisibility() {
                    // For example, no cards, showAddNecessary true and a null cost show the
                    // add-money prompt. If any card is present, the payment list is always shown.
                    val cost = paymentModel.parkingCost

                    // The add-money prompt replaces the payment list only when there are no cards,
                    // the state asks for it, and the cost is unknown or the balance does not cover it.
                    if (
                        paymentModel.cards.isEmpty()
                        && showingState.showAddNecessary
                        && (cost == null
                                || !paymentModel.hasEnoughBalance(cost))
                    ) {
                        // no payments set yet
                        viewState.showAddAmountButton()
                        viewState.showBalanceWarning()
                        viewState.hidePayments()
                    } else {
                        viewState.showPayments()
                        viewState.hideBalanceWarning()
                        viewState.hideAddAmountButton()
                    }
                }

                /**
                 * return selected payment method and exit
                 * @param entityId -11 when no card is selected
                 */
                @VisibleForTesting
                fun returnSelectedPayment(entityId: Long) {
                    // neither wallet nor card selected: show dialog
                    if (!walletSelected && entityId == -11L
                        && !showingState.isDemo) {

                        // The dialog text needs a suspending lookup of the available payment name,
                        // so it runs in a coroutine.
                        launch {
                            viewState.showNotProvidingPaymentDialog(
                                paymentModel.getAvailablePaymentName()
                            )
                        }
                    } else {
                        // The third argument says whether the choice differs from
                        // paymentModel.initialEntityId. So -11 counts as a change unless the
                        // initial id is also -11.
                        viewState.returnPayment(
                            entityId,
                            walletSelected,
                            entityId != paymentModel.initialEntityId
                        )
                    }
                }

                /**
                 * A null method maps to -11, the same as choosing no card.
                 */
                fun selectPaymentMethod(method: PaymentMethod?) {
                    // select new payment method and exit
                    returnSelectedPayment(method?.entityId ?: -11L)
                }

                // when card is added, save it and reload the cards
                fun addCard(card: PaymentMethod) = launch {
                    // The calls run in sequence in the coroutine, so the reload starts only after
                    // savePaymentMethod returns.
                    AnalyticsTracker.trackCcAddComplete("payment_info")
                    paymentModel.savePaymentMethod(card)
                    fetchCards()
                }

                fun onAddMoneyClicked() {
                    viewState.navigateToAddMoneyScreen()
                }

                @VisibleForTesting
                suspend fun fetchWalletBalance() {
                    updateWalletBalance(paymentModel.fetchWalletBalance())
                }

                @VisibleForTesting
                fun updateWalletBalance(wallet: Double) {
                    // The formatted balance is always set. The wallet row appears only when the
                    // state allows a wallet and the balance is above zero, so 0.0 hides it.
                    viewState.setWalletBalance(paymentModel.formatAmount(wallet))
                    if (showingState.showWallet && wallet > 0) {
                        viewState.showWallet()
                    } else {
                        viewState.hideWallet()
                    }
                }

                fun onWalletFilled() {
                    // invokeOnCompletion runs updatePaymentVisibility after the coroutine ends for
                    // any reason, including failure or cancellation.
                    launch {
                        fetchWalletBalance()
                    }.invokeOnCompletion {
                        updatePaymentVisibility()
                    }
                }

                fun selectWallet() {
                    // Selecting the wallet unselects the card only when the wallet covers the
                    // whole cost. Otherwise the wallet and a card stay selected together.
                    walletSelected = true
                    if (paymentModel.isFullyCoveredByWallet) {
                        viewState.unselectCard()
                    }
                    updateWalletSelection()
                }

                fun deselectWallet() {
                    walletSelected = false
                    updateWalletSelection()
                }

                @VisibleForTesting
                fun updateWalletSelection() {
                    if (walletSelected) {
                        viewState.showWalletSelect()
                    } else {
                        viewState.hideWalletSelect()
                    }
                }

                fun showCardsOrGooglePay(googlePayAvailable: Boolean) {
                    // Google Pay is appended only when it is both available and allowed by the
                    // state. That branch does not call updatePaymentVisibility.
                    if (googlePayAvailable && showingState.showGooglePay) {
                        showGooglePayCard()
                    } else {
                        updatePaymentVisibility()
                    }
                }

                @VisibleForTesting
                fun showWalletExplainer() {
                    // The explainer is fetched asynchronously. A null result hides it, just as a
                    // state without showExplainer does.
                    if (showingState.showExplainer) {
                        launch {
                            val explainer = paymentModel.getSubscriptionWalletExplainer()
                            if (explainer != null) {
                                viewState.showWalletExplainer(explainer)
                            } else {
                                viewState.hideWalletExplainer()
                            }
                        }
                    } else {
                        viewState.hideWalletExplainer()
                    }
                }
            }
