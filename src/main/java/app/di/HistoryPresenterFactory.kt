package app.di

import app.analytics.EventSender
import io.brasazo.premiumparking.mvp.presenters.HistoryPresenter
import nh.m_2
import app.parking.ParkingHistoryInteractor
import sh.TypeReference
import sh.r_2

object HistoryPresenterFactory : (m_2) -> HistoryPresenter {
    override fun invoke(scope: m_2): HistoryPresenter {
        val parkingHistoryInteractor: ParkingHistoryInteractor =
            scope.b().d(
                sh.d(r_2.e(HistoryTypeRef().superType), ParkingHistoryInteractor::class.java), null)
        // Uses the "Endless Session" string like the endless parking factories, so it makes the
        // same request as they do rather than the null one.
        val session: EventSender =
            scope.b().d(
                sh.d(r_2.e(HistorySessionTypeRef().superType), EventSender::class.java),
                "Endless Session")

        return HistoryPresenter(parkingHistoryInteractor, session)
    }

    class HistorySessionTypeRef : TypeReference<EventSender>()

    class HistoryTypeRef : TypeReference<ParkingHistoryInteractor>()
}
