package app.di

import app.parking.ParkingSessionViewModel
import sh.o_2

/**
 * Subclass fixes ParkingSessionViewModel as the type argument, readable through superType.
 */
class ServiceTokenH0 : o_2<ParkingSessionViewModel>() {
}
