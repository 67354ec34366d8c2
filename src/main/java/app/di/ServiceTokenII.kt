package app.di

import data.ParkingTimeRepository
import sh.o_2

/**
 * ParkingTimeRepository token for FactoryBinderI, seventh dependency, before MarketDao.
 */
class ServiceTokenII : o_2<ParkingTimeRepository>() {
}
