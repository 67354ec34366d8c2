package app.di

import app.parking2.BlackoutChecker
import sh.o_2

/**
 * BlackoutChecker token for FactoryBinderI, third dependency, before ParkingCostApi.
 */
class ServiceTokenIE : o_2<BlackoutChecker>() {
}
