package app.di

import app.parking.data.StringResources
import sh.o_2

/**
 * StringResources token; FactoryBinderI passes it last, after RateGroupRepository.
 */
class ServiceTokenIB : o_2<StringResources>() {
}
