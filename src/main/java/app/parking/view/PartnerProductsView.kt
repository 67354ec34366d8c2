/*
 * Partner product purchase contract; calls accumulate under AddToEnd and replay in call order on
 * reattach, except close, which runs once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.api.models.ProductTicket

import app.parking.PartnerProductPurchaseModel

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

@AddToEnd
interface PartnerProductsView : MvpView {

    fun hideDurationTitle()

    /**
     * AddToEnd keeps every call, so repeated lists all replay in order and the last one delivered
     * is the one applied last.
     */
    fun showStartTimes(startTimes: MutableList<PartnerProduct.AvailableStartTime>)

    fun hideProductsLoading()

    fun showProductName(productName: String)

    fun hideStartTimes()

    fun setProductsEnabled(enabled: Boolean)

    fun showDurations(durations: MutableList<PartnerProduct.AvailableStartTime.Duration>)

    fun showProductTickets(productTickets: MutableList<ProductTicket>)

    /**
     * One-shot, so a recreated view is not closed again when the queue replays.
     */
    @OneExecution
    fun close()

    fun showProductInfo(partnerProductPurchaseModel: PartnerProductPurchaseModel)

    fun hideDurations()

    fun showProductNote(note: String?)

}
