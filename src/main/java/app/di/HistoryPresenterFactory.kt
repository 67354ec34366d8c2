/*
 * Builds a HistoryPresenter with no caller argument from two scope lookups: the
 * ParkingHistoryInteractor and the EventSender tagged "Endless Session".
 */
package app.di

import app.analytics.EventSender
import io.brasazo.premiumparking.mvp.presenters.HistoryPresenter
import org.kodein.di.DirectDI as m_2
import app.parking.ParkingHistoryInteractor
import org.kodein.di.instance

object HistoryPresenterFactory : (m_2) -> HistoryPresenter {
    override fun invoke(scope: m_2): HistoryPresenter {
        val parkingHistoryInteractor: ParkingHistoryInteractor =
            scope.instance<ParkingHistoryInteractor>()
        // Same tag and type as in the checkout and parking-card factories, so all three resolve
        // one binding.
        val session: EventSender =
            scope.instance<EventSender>("Endless Session")

        return HistoryPresenter(parkingHistoryInteractor, session)
    }

}
