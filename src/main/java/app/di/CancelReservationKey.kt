package app.di

import app.parking.ReservationRefundModel
import types.TypeReference

/**
 * Captures ReservationRefundModel for the refundManager lookup in
 * CancelReservationPresenterFactory.
 */
class CancelReservationKey : TypeReference<ReservationRefundModel>()
