package app.di

import app.analytics.EventSender
import io.brasazo.premiumparking.mvp.presenters.EndlessCheckoutPresenter
import nh.m_2
import app.parking.ParkingSessionViewModel
import sh.TypeReference
import sh.r_2

object EndlessCheckoutPresenterFactory : (m_2, ParkingSessionViewModel) ->
        EndlessCheckoutPresenter {
    override fun invoke(scope: m_2, model: ParkingSessionViewModel): EndlessCheckoutPresenter {
        // Uses the same "Endless Session" string as the other EventSender lookups; the model is
        // passed through unchanged.
        val session: EventSender =
            scope.b().d(
                sh.d(r_2.e(EndlessCheckoutSessionTypeRef().superType), EventSender::class.java),
                "Endless Session")
        return EndlessCheckoutPresenter(model, session)
    }

    class EndlessCheckoutSessionTypeRef : TypeReference<EventSender>()
}
