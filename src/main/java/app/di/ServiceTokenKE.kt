package app.di

import app.parking.data.LocationRepository
import sh.o_2

/**
 * Subclass fixes LocationRepository as the type argument, readable through superType.
 */
class ServiceTokenKE : o_2<LocationRepository>() {
}
