/*
 * Type token for ReservationRefundModel, kept at runtime through the generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ReservationRefundModel
import org.kodein.type.TypeReference

class CancelReservationKey : TypeReference<ReservationRefundModel>()
