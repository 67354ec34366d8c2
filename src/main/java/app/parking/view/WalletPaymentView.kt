/*
 * Contract for choosing how to pay, by wallet or card. It extends MvpView directly. Balance, card
 * list, selection, warnings, wallet sections, the explainer and the payment-provider check keep
 * their latest call per method and are replayed. Dialogs, navigation and returning the chosen
 * payment run once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.dto.SubscriptionWalletExplainerDto
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface WalletPaymentView: MvpView {

    @AddToEndSingle
    fun setWalletPaymentView()

    @AddToEndSingle
    fun setWalletBalance(amount: String)

    @OneExecution
    fun showNotProvidingPaymentDialog(message: String)

    /**
     * selectedCard marks the chosen entry in cards. unselectCard is a separate tag, so replay
     * order decides which one wins.
     */
    @AddToEndSingle
    fun submitCardsList(cards: List<PaymentMethod>, selectedCard: Int)

    @AddToEndSingle
    fun unselectCard()

    @AddToEndSingle
    fun showAddAmountButton()

    @AddToEndSingle
    fun hideAddAmountButton()

    @AddToEndSingle
    fun showWalletSelect()

    @AddToEndSingle
    fun hideWalletSelect()

    @AddToEndSingle
    fun showBalanceWarning()

    @AddToEndSingle
    fun hideBalanceWarning()

    @AddToEndSingle
    fun showPayments()

    @AddToEndSingle
    fun hidePayments()

    /**
     * isForPay is passed on, so the card screen knows whether it was opened in order to pay.
     */
    @OneExecution
    fun navigateToAddCreditCardScreen(isForPay: Boolean)

    /**
     * One-shot, so the chosen payment id, the wallet flag and isForPay are delivered once and are
     * not returned again on reattach.
     */
    @OneExecution
    fun returnPayment(paymentId: Long, isWallet: Boolean, isForPay: Boolean)

    @AddToEndSingle
    fun showWallet()

    @AddToEndSingle
    fun hideWallet()

    @OneExecution
    fun navigateToAddMoneyScreen()

    /**
     * The explainer item is stored and handed again to each newly attached view.
     */
    @AddToEndSingle
    fun showWalletExplainer(item: SubscriptionWalletExplainerDto)

    @AddToEndSingle
    fun hideWalletExplainer()

    @AddToEndSingle
    fun checkGooglePayAvailability()
}
