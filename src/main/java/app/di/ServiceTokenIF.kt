package app.di

import app.parking.data.ParkingCostApi
import sh.o_2

/**
 * ParkingCostApi token for FactoryBinderI, fourth dependency, before ParkingService.
 */
class ServiceTokenIF : o_2<ParkingCostApi>() {
}
