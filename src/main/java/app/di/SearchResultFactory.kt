package app.di

import app.parking.ParkingSession
import app.parking.api.ParkingApi
import app.parking.data.LocationRepository
import app.parking.data.MarketDao
import app.parking.data.ParkingTimeRepository
import app.parking.data.ProfileRepository
import app.parking.data.VehicleDao
import zenriria.SessionPayConfParams
import sh.r_2

/**
 * Builds a ParkingSession from caller-supplied SessionPayConfParams. ParkingDiModule registers it
 * under that argument type, so the second parameter must stay SessionPayConfParams.
 */
internal object SearchResultFactory : (nh.m_2, SessionPayConfParams) -> ParkingSession {
    /**
     * Vehicle and session come from params, and the six services are resolved again on every call.
     * The locationModel parameter receives a LocationRepository.
     */
    override fun invoke(
        binding: nh.m_2,
        params: SessionPayConfParams,
    ): ParkingSession = ParkingSession(
        vehicle = params.vehicle,
        sessionParams = params.session,
        parkingApi = binding.b()
            .d(sh.d(r_2.e(ParkingSessionParkingApiTypeRef().superType), ParkingApi::class.java), null),
        profileRepo = binding.b().d(
            sh.d(
                r_2.e(ParkingSessionProfileRepositoryTypeRef().superType),
                ProfileRepository::class.java
            ),
            null
        ),
        marketRepository = binding.b().d(
            sh.d(
                r_2.e(ParkingSessionMarketDaoTypeRef().superType),
                MarketDao::class.java
            ),
            null
        ),
        vehicleRepository = binding.b().d(
            sh.d(
                r_2.e(ParkingSessionVehicleDaoTypeRef().superType),
                VehicleDao::class.java
            ),
            null
        ),
        locationModel = binding.b().d(
            sh.d(
                r_2.e(ParkingSessionLocationRepositoryTypeRef().superType),
                LocationRepository::class.java
            ),
            null
        ),
        parkingRepo = binding.b().d(
            sh.d(
                r_2.e(ParkingSessionParkingTimeRepositoryTypeRef().superType),
                ParkingTimeRepository::class.java
            ),
            null
        )
    )
}
