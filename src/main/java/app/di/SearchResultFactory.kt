/*
 * Builds a ParkingSession for the Factory binding that ParkingDiModule registers with
 * SessionPayConfParams as its argument type. Each call receives the caller's argument and takes
 * vehicle and session from it. The API and the five repository dependencies are resolved from the
 * container.
 */
package app.di

import app.parking.ParkingSession
import app.parking.api.ParkingApi
import app.parking.data.LocationRepository
import app.parking.data.MarketDao
import app.parking.data.ParkingTimeRepository
import app.parking.data.ProfileRepository
import app.parking.data.VehicleDao
import zenriria.SessionPayConfParams
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal object SearchResultFactory : (m_2, SessionPayConfParams) -> ParkingSession {
    /**
     * The caller's params pass straight through, so every Factory call with an argument yields a
     * new ParkingSession.
     */
    override fun invoke(
        binding: m_2,
        params: SessionPayConfParams,
    ): ParkingSession = ParkingSession(
        vehicle = params.vehicle,
        session = params.session,
        api = binding.instance<ParkingApi>(),
        profileRepository = binding.instance<ProfileRepository>(),
        marketRepository = binding.instance<MarketDao>(),
        vehicleRepository = binding.instance<VehicleDao>(),
        locationRepository = binding.instance<LocationRepository>(),
        parkingTimeRepository = binding.instance<ParkingTimeRepository>()
    )
}
