package app.di

import app.parking2.ParkingTimeSyncer
import sh.o_2

/**
 * ParkingTimeSyncer token for ProviderBinderB's fourth constructor argument, before
 * LocationRepository.
 */
class ServiceTokenBD : o_2<ParkingTimeSyncer>() {
}
