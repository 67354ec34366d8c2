package app.di

import app.parking2.VehicleProvider
import sh.o_2

/**
 * VehicleProvider token for ProviderBinderB's third constructor argument, after
 * ParkingTimeRepository.
 */
class ServiceTokenBC : o_2<VehicleProvider>() {
}
