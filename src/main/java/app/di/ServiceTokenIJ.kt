package app.di

import app.parking.data.MarketDao
import sh.o_2

/**
 * MarketDao token for FactoryBinderI, eighth dependency, before VehicleDao.
 */
class ServiceTokenIJ : o_2<MarketDao>() {
}
