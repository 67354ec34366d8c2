/*
 * Creates a FeedbackPresenter for the given location id, taking its FeedbackModel from the
 * DirectDI scope passed to invoke.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.FeedbackPresenter
import org.kodein.di.DirectDI as m_2
import app.parking.FeedbackModel
import org.kodein.di.instance

object FeedbackPresenterFactory : (m_2, Int) -> FeedbackPresenter {
    override fun invoke(scope: m_2, locationId: Int): FeedbackPresenter {
        val model: FeedbackModel = scope.instance<FeedbackModel>()
        return FeedbackPresenter(locationId, model)
    }

}
