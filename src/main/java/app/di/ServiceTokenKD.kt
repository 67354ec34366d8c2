package app.di

import app.parking.data.VehicleDao
import sh.o_2

/**
 * Subclass fixes VehicleDao as the type argument, readable through superType.
 */
class ServiceTokenKD : o_2<VehicleDao>() {
}
