package app.di

import app.parking.ReservationRefundModel
import app.parking.api.ParkingApi
import data.ParkingTimeRepository
import functions.Function1
import kotlin.jvm.internal.Lambda
import nh.m_2
import sh.d
import sh.r_2

internal class ReaderProviderBinding public constructor() :
    Lambda<ReservationRefundModel>(1),
    Function1<m_2, ReservationRefundModel> {
    /**
     * Builds a ReservationRefundModel from two lookups, ParkingApi first and then
     * ParkingTimeRepository, in the written order.
     */
    override fun invoke(context: m_2): ReservationRefundModel = ReservationRefundModel(
        parkingApi =
            context.b()
                .d(d(r_2.e(ReaderRefA().superType), ParkingApi::class.java), null),
        parkingTimeRepository =
            context.b()
                .d(d(r_2.e(ReaderRefB().superType), ParkingTimeRepository::class.java), null),
    )

    public companion object {
        // One shared instance; every invoke constructs a fresh model.
        public val instance: ReaderProviderBinding = ReaderProviderBinding()
    }
}
