package app.di

import app.parking.data.RateGroupRepository
import sh.o_2

/**
 * RateGroupRepository token; FactoryBinderI passes it second to last, not first.
 */
class ServiceTokenIA : o_2<RateGroupRepository>() {
}
