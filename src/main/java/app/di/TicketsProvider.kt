/*
 * Creates a TicketsPresenter around the TicketRepository bound in scope, the same type
 * TicketDetailsFactory resolves.
 */
package app.di

import app.parking.data.TicketRepository
import io.brasazo.premiumparking.mvp.presenters.TicketsPresenter
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal object TicketsProvider : Function1<m_2, TicketsPresenter> {
    override fun invoke(scope: m_2) =
        TicketsPresenter(
            scope.instance<TicketRepository>()
        )
}
