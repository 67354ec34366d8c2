package app.di

import app.parking.ReservationRefundModel
import functions.Function2
import io.brasazo.premiumparking.mvp.presenters.CancelReservationPresenter
import bindings.BindingContext
import types.DependencyKey
import types.TypeUtils

/**
 * Takes a Long. Each call builds a presenter for that one session.
 */
internal object CancelReservationPresenterFactory :
    Function2<BindingContext, Long, CancelReservationPresenter> {
  /**
   * The Long is passed through unchanged as sessionId, with no range check here.
   */
  override fun invoke(bindProvider: BindingContext, model: Long): CancelReservationPresenter =
    CancelReservationPresenter(
      refundManager = bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(CancelReservationKey().superType),
          ReservationRefundModel::class.java), null),
      sessionId = model
    )
}
