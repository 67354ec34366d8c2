package app.di

import app.parking.data.VehicleDao
import sh.o_2

/**
 * VehicleDao token for FactoryBinderG, placed after MarketDao, before BuyAgainRepository.
 */
class ServiceTokenGF : o_2<VehicleDao>() {
}
