package app.di

import app.parking.ParkingHistoryInteractor
import sh.o_2

/**
 * Subclass fixes ParkingHistoryInteractor as the type argument, readable through superType.
 */
class ServiceTokenC1 : o_2<ParkingHistoryInteractor>() {
}
