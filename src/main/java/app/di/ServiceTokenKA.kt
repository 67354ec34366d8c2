package app.di

import app.parking.api.ParkingApi
import sh.o_2

/**
 * Subclass fixes ParkingApi as the type argument, readable through superType.
 */
class ServiceTokenKA : o_2<ParkingApi>() {
}
