/*
 * Ticket purchase view whose commands declared here use AddToEnd from the interface annotation, so
 * each call is queued and replayed in order to a reattached view, show and hide pairs included.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.Ticket
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface TicketPurchaseView : BaseErrorView {

    fun showTitle(title: String)

    fun showDescription(description: String)

    fun showBanner(banner: String)

    fun showPurchaseInfo(ticket: Ticket)

    fun hidePurchaseInfo()

    fun showAmount(amount: Double)

    fun showPurchaseBtn()

    fun hidePurchaseBtn()

    fun showProgress()

    fun hideProgress()

    fun showGroupTicketDetails()
}
