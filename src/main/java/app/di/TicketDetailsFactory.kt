package app.di

import app.params.TicketDetailsParams
import app.parking.data.TicketRepository
import io.brasazo.premiumparking.mvp.presenters.TicketDetailsPresenter
import nh.m_2
import sh.r_2

internal object TicketDetailsFactory : Function2<m_2, TicketDetailsParams, TicketDetailsPresenter> {
    /**
     * ticketId and isFromPurchase come from params and precede the resolved TicketRepository, as
     * the presenter expects.
     */
    override fun invoke(scope: m_2, params: TicketDetailsParams) =
        TicketDetailsPresenter(
            params.ticketId,
            params.isFromPurchase,
            scope.b().d(
                sh.d(
                    r_2.e(
                        TicketDetailsStoreToken().superType
                    ),
                    TicketRepository::class.java
                ),
                null
            )
        )
}
