package app.di

import app.parking.data.LocationRepository
import sh.o_2

/**
 * LocationRepository token for FactoryBinderG, placed after ProfileRepository, before MarketDao.
 */
class ServiceTokenGD : o_2<LocationRepository>() {
}
