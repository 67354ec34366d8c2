package app.di

import app.parking.data.LocationRepository
import sh.o_2

/**
 * LocationRepository token for FactoryBinderF's fourth argument, before VehicleDao.
 */
class ServiceTokenFC : o_2<LocationRepository>() {
}
