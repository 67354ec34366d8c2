package app.di

import app.parking.ParkingSessionManager
import sh.o_2

/**
 * Subclass fixes ParkingSessionManager as the type argument, readable through superType.
 */
class ServiceTokenJ0 : o_2<ParkingSessionManager>() {
}
