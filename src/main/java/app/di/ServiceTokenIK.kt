package app.di

import app.parking.data.VehicleDao
import sh.o_2

/**
 * VehicleDao token for FactoryBinderI, ninth dependency, before RateGroupRepository.
 */
class ServiceTokenIK : o_2<VehicleDao>() {
}
