package app.di

import app.parking.ReservationRefundModel
import sh.o_2

/**
 * Fixes the o_2 type argument to ReservationRefundModel, the type ReaderProviderBinding builds.
 */
public class CacheProviderTypeRefM : o_2<ReservationRefundModel>()
