package app.di

import app.parking.ParkingSession
import sh.o_2

/**
 * Subclass fixes ParkingSession as the type argument, readable through superType.
 */
class ServiceTokenB0 : o_2<ParkingSession>() {
}
