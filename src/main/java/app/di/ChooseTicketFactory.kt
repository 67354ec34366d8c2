/*
 * Turns a PartnerProductPurchaseModel argument directly into a ChooseTicketPresenter. Nothing is
 * resolved from the DirectDI scope, so no binding is needed.
 */
package app.di

import app.parking.PartnerProductPurchaseModel
import io.brasazo.premiumparking.mvp.presenters.ChooseTicketPresenter
import org.kodein.di.DirectDI as m_2

internal object ChooseTicketFactory : Function2<m_2, PartnerProductPurchaseModel, ChooseTicketPresenter> {
    override fun invoke(scope: m_2, model: PartnerProductPurchaseModel): ChooseTicketPresenter {
        return ChooseTicketPresenter(model)
    }
}
