package app.di

import app.parking.data.StringResources
import sh.o_2

/**
 * StringResources token for FactoryBinderG's last constructor argument, after BuyAgainRepository.
 */
class ServiceTokenGH : o_2<StringResources>() {
}
