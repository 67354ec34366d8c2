/*
 * Payment method view: the selected payment and the request to show methods run once, while the
 * other commands are replayed as the latest state.
 */
package app.parking.view

import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PaymentMethodView : BaseErrorView {

    @OneExecution
    fun showSelectedPayment(payment: PaymentMethod)

    @OneExecution
    fun showPaymentMethods()

    @AddToEndSingle
    fun hidePaymentMethods()

    @AddToEndSingle
    fun showAddCard()

    @AddToEndSingle
    fun hideAddCard()

    @AddToEndSingle
    fun showNoPayment()

    @AddToEndSingle
    fun hideNoPayment()

    /**
     * The progress pair are separate commands, each replayed as its own last call.
     */
    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun hideProgress()

    @AddToEndSingle
    fun showCardAdded()
}
