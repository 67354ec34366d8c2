package app.di

import app.parking.api.ParkingApi
import sh.o_2

/**
 * ParkingApi token for FactoryBinderI, first dependency after the ten parameter values.
 */
class ServiceTokenIC : o_2<ParkingApi>() {
}
