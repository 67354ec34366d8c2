package app.di

import app.parking.data.BuyAgainRepository
import sh.o_2

/**
 * BuyAgainRepository token for FactoryBinderG, second to last constructor argument.
 */
class ServiceTokenGG : o_2<BuyAgainRepository>() {
}
