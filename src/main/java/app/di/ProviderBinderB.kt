package app.di

import app.parking.api.ParkingApi
import app.parking.data.LocationRepository
import app.parking.data.ParkingTimeRepository
import org.kodein.di.DirectDI as m_2
import app.parking.ParkingTimeManager
import app.parking2.ParkingTimeSyncer
import app.parking2.VehicleProvider
import org.kodein.di.instance

/**
 * Builds a ParkingTimeManager from five resolved dependencies, one token per constructor
 * parameter.
 */
internal object ProviderBinderB : Function1<m_2, ParkingTimeManager> {
    override fun invoke(`$this$bindProvider`: m_2): ParkingTimeManager {
        // Order is positional: ParkingApi, ParkingTimeRepository, VehicleProvider,
        // ParkingTimeSyncer, then LocationRepository.
        return ParkingTimeManager(`$this$bindProvider`.instance<ParkingApi>(), `$this$bindProvider`.instance<ParkingTimeRepository>(), `$this$bindProvider`.instance<VehicleProvider>(), `$this$bindProvider`.instance<ParkingTimeSyncer>(), `$this$bindProvider`.instance<LocationRepository>())
    }
}
