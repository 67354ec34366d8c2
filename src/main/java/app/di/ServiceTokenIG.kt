package app.di

import app.parking.data.ParkingService
import sh.o_2

/**
 * ParkingService token for FactoryBinderI, fifth dependency, before LocationProvider2.
 */
class ServiceTokenIG : o_2<ParkingService>() {
}
