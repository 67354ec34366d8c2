package app.di

import app.parking.data.MarketDao
import sh.o_2

/**
 * MarketDao token for FactoryBinderG, placed after LocationRepository, before VehicleDao.
 */
class ServiceTokenGE : o_2<MarketDao>() {
}
