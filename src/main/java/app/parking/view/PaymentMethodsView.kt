/*
 * Contract for a payment methods screen. It covers the card list, wallet balance and image,
 * enabling payments and the payment-provider availability check. Display state keeps its latest
 * call and replays it. Dialogs, progress, navigation and the wallet animation run once.
 */
package app.parking.view

import androidx.annotation.DrawableRes
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PaymentMethodsView: BaseErrorView {

    @AddToEndSingle
    fun hideCardsList()

    @AddToEndSingle
    fun submitCardsList(cardList: List<PaymentMethod>)

    @AddToEndSingle
    fun setWalletBalance(amount: String)

    @AddToEndSingle
    fun hideWalletInfo()

    @AddToEndSingle
    fun showWalletInfo()

    @OneExecution
    fun navigateToTransactionHistory()

    /**
     * The card is nullable. The stored call carries both the message and the card to the view that
     * receives it.
     */
    @OneExecution
    fun showDeleteConfirmationDialog(error: String, card: PaymentMethod?)

    /**
     * Progress is one-shot here, so a recreated view does not get the spinner state back.
     */
    @OneExecution
    fun showProgress()

    @OneExecution
    fun hideProgress()

    @OneExecution
    fun navigateToAddCreditCard()

    @OneExecution
    fun navigateToAddMoneyScreen()

    @AddToEndSingle
    fun enablePayments()

    @AddToEndSingle
    fun disablePayments()

    @OneExecution
    fun startWalletAnimation()

    /**
     * The value must be a drawable resource id, as the annotation requires.
     */
    @AddToEndSingle
    fun setWalletImage(@DrawableRes resource: Int)

    /**
     * Kept and replayed, so each newly attached view runs the availability check again.
     */
    @AddToEndSingle
    fun checkGooglePayAvailability()
}
