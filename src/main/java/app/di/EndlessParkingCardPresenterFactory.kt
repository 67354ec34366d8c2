/*
 * Assembles an EndlessParkingCardPresenter by combining fields of the caller's ParkingCardParams
 * with a ParkingTimeManager and a tagged EventSender resolved from the DirectDI scope.
 */
package app.di

import app.analytics.EventSender
import io.brasazo.premiumparking.mvp.presenters.EndlessParkingCardPresenter
import org.kodein.di.DirectDI as m_2
import app.params.ParkingCardParams
import app.parking.ParkingTimeManager
import org.kodein.di.instance

object EndlessParkingCardPresenterFactory : (m_2, ParkingCardParams) ->
        EndlessParkingCardPresenter {
    override fun invoke(scope: m_2, params: ParkingCardParams): EndlessParkingCardPresenter {
        val parkingTime = params.parkingTime
        val parkingTimeManager: ParkingTimeManager =
            scope.instance<ParkingTimeManager>()
        val parkingCount = params.parkingCount
        // The params' showHideButton flag is what fills the fromParkingCard constructor slot.
        val fromParkingCard = params.showHideButton
        val session: EventSender =
            scope.instance<EventSender>("Endless Session")
        // Arguments are positional, so their order must match the presenter constructor; source
        // goes last, read straight from params.
        return EndlessParkingCardPresenter(parkingTime,
            parkingTimeManager,
            parkingCount,
            fromParkingCard,
            session,
            params.source)
    }

}
