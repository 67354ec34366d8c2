package app.di

import app.parking.api.ParkingApi
import app.parking.data.LocationRepository
import data.ParkingTimeRepository
import functions.Function1
import nh.m_2
import app.parking.ParkingTimeManager
import app.parking2.ParkingTimeSyncer
import app.parking2.VehicleProvider
import sh.r_2

/**
 * Builds a ParkingTimeManager from five resolved dependencies, one token per constructor
 * parameter.
 */
internal object ProviderBinderB : Function1<m_2, ParkingTimeManager> {
    override fun invoke(`$this$bindProvider`: m_2): ParkingTimeManager {
        // Order is positional: ParkingApi, ParkingTimeRepository, VehicleProvider,
        // ParkingTimeSyncer, then LocationRepository.
        return ParkingTimeManager(`$this$bindProvider`.b().d(sh.d(r_2.e(ServiceTokenBA().superType), ParkingApi::class.java), null), `$this$bindProvider`.b().d(sh.d(r_2.e(ServiceTokenBB().superType), ParkingTimeRepository::class.java), null), `$this$bindProvider`.b().d(sh.d(r_2.e(ServiceTokenBC().superType), VehicleProvider::class.java), null), `$this$bindProvider`.b().d(sh.d(r_2.e(ServiceTokenBD().superType), ParkingTimeSyncer::class.java), null), `$this$bindProvider`.b().d(sh.d(r_2.e(ServiceTokenBE().superType), LocationRepository::class.java), null))
    }
}
