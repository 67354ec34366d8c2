package app.di

import app.parking.CondoParkingInteractor
import sh.o_2

/**
 * Subclass fixes CondoParkingInteractor as the type argument, readable through superType.
 */
class ServiceTokenA1 : o_2<CondoParkingInteractor>() {
}
