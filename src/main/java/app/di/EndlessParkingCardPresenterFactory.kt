package app.di

import app.analytics.EventSender
import io.brasazo.premiumparking.mvp.presenters.EndlessParkingCardPresenter
import nh.m_2
import app.params.ParkingCardParams
import app.parking.ParkingTimeManager
import sh.TypeReference
import sh.r_2

object EndlessParkingCardPresenterFactory : (m_2, ParkingCardParams) ->
        EndlessParkingCardPresenter {
    override fun invoke(scope: m_2, params: ParkingCardParams): EndlessParkingCardPresenter {
        val parkingTime = params.parkingTime
        val parkingTimeManager: ParkingTimeManager =
            scope.b().d(
                sh.d(r_2.e(EndlessParkingCardTypeRef().superType), ParkingTimeManager::class.java), null)
        val parkingCount = params.parkingCount
        // The local fromParkingCard holds params.showHideButton.
        val fromParkingCard = params.showHideButton
        // Passes "Endless Session" instead of null, the same string as
        // EndlessCheckoutPresenterFactory and HistoryPresenterFactory; changing it here alone
        // makes this lookup differ from theirs.
        val session: EventSender =
            scope.b().d(
                sh.d(r_2.e(EndlessParkingCardSessionTypeRef().superType), EventSender::class.java),
                "Endless Session")
        return EndlessParkingCardPresenter(parkingTime,
            parkingTimeManager,
            parkingCount,
            fromParkingCard,
            session,
            params.source)
    }

    class EndlessParkingCardSessionTypeRef : TypeReference<EventSender>()

    class EndlessParkingCardTypeRef : TypeReference<ParkingTimeManager>()
}
