/*
 * Wallet screen contract where every call is one-shot, so cards, refill options and loading states
 * are not restored on recreation and must be sent again.
 */
package app.parking.view

import io.brasazo.premiumparking.api.room.entity.PaymentMethod

import app.dto.RefillOption

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface WalletView : BaseErrorView {

    fun checkGooglePayAvailability()

    fun hideLoading()

    fun hideProgressLoading()

    fun navigateToScanCard()

    fun refillSuccess(balance: Double)

    fun requestCameraPermissions()

    /**
     * The card string goes only to the view that receives this command, once.
     */
    fun requestPayment(card: String)

    fun showCardInputFields()

    fun showCards(cards: MutableList<PaymentMethod>?)

    fun showLoading()

    fun showProgressLoading()

    fun showRefillOptions(options: MutableList<RefillOption>)

    fun showWalletExplainer()

}
