/*
 * Creates a CancelReservationPresenter for a single reservation. The Long argument becomes
 * reservationId, and the refund model is resolved from the Kodein context.
 */
package app.di

import app.parking.ReservationRefundModel
import io.brasazo.premiumparking.mvp.presenters.CancelReservationPresenter
import org.kodein.di.DirectDI as BindingContext
import org.kodein.di.instance

internal object CancelReservationPresenterFactory :
    Function2<BindingContext, Long, CancelReservationPresenter> {
  override fun invoke(bindProvider: BindingContext, model: Long): CancelReservationPresenter =
    CancelReservationPresenter(
      model = bindProvider.instance<ReservationRefundModel>(),
      reservationId = model
    )
}
