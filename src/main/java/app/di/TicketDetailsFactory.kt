/*
 * Builds a TicketDetailsPresenter from the ticketId and isFromPurchase values in
 * TicketDetailsParams. The TicketRepository is taken from scope and passed last, matching the
 * constructor's parameter order.
 */
package app.di

import app.params.TicketDetailsParams
import app.parking.data.TicketRepository
import io.brasazo.premiumparking.mvp.presenters.TicketDetailsPresenter
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal object TicketDetailsFactory : Function2<m_2, TicketDetailsParams, TicketDetailsPresenter> {
    override fun invoke(scope: m_2, params: TicketDetailsParams) =
        TicketDetailsPresenter(
            params.ticketId,
            params.isFromPurchase,
            scope.instance<TicketRepository>()
        )
}
