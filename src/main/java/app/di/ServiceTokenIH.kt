package app.di

import app.parking2.LocationProvider2
import sh.o_2

/**
 * LocationProvider2 token for FactoryBinderI, sixth dependency, before ParkingTimeRepository.
 */
class ServiceTokenIH : o_2<LocationProvider2>() {
}
