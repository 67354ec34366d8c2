/*
 * Wraps a caller-supplied ParkingSessionViewModel in an EndlessCheckoutPresenter, adding an
 * EventSender resolved from the DirectDI scope.
 */
package app.di

import app.analytics.EventSender
import io.brasazo.premiumparking.mvp.presenters.EndlessCheckoutPresenter
import org.kodein.di.DirectDI as m_2
import app.parking.ParkingSessionViewModel
import org.kodein.di.instance

object EndlessCheckoutPresenterFactory : (m_2, ParkingSessionViewModel) ->
        EndlessCheckoutPresenter {
    override fun invoke(scope: m_2, model: ParkingSessionViewModel): EndlessCheckoutPresenter {
        // Looked up by the "Endless Session" tag, so only the EventSender bound under that exact
        // tag is used, not an untagged one.
        val session: EventSender =
            scope.instance<EventSender>("Endless Session")
        return EndlessCheckoutPresenter(model, session)
    }

}
