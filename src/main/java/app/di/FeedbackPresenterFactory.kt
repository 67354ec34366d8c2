package app.di

import io.brasazo.premiumparking.mvp.presenters.FeedbackPresenter
import nh.m_2
import app.parking.FeedbackModel
import sh.TypeReference
import sh.r_2

object FeedbackPresenterFactory : (m_2, Int) -> FeedbackPresenter {
    /**
     * locationId is not range-checked here; zero or negative values reach the presenter as is.
     */
    override fun invoke(scope: m_2, locationId: Int): FeedbackPresenter {
        val model: FeedbackModel = scope.b().d(
            sh.d(r_2.e(FeedbackTypeRef().superType), FeedbackModel::class.java), null)
        return FeedbackPresenter(locationId, model)
    }

    class FeedbackTypeRef : TypeReference<FeedbackModel>()
}
