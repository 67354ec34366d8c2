/*
 * Provider function for ReservationRefundModel, the type CacheProviderTypeRefM captures: invoke
 * resolves ParkingApi and ParkingTimeRepository from the DirectDI context.
 */
package app.di

import app.parking.ReservationRefundModel
import app.parking.api.ParkingApi
import app.parking.data.ParkingTimeRepository
import kotlin.jvm.internal.Lambda
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal class ReaderProviderBinding public constructor() :
    Lambda<ReservationRefundModel>(1),
    Function1<m_2, ReservationRefundModel> {
    /**
     * A new model is constructed on each call; the binding object itself keeps no state.
     */
    override fun invoke(context: m_2): ReservationRefundModel = ReservationRefundModel(
        api =
            context.instance<ParkingApi>(),
        parkingTimeRepository =
            context.instance<ParkingTimeRepository>(),
    )

    public companion object {
        public val instance: ReaderProviderBinding = ReaderProviderBinding()
    }
}
