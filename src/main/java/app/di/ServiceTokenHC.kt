package app.di

import app.parking.data.MarketDao
import sh.o_2

/**
 * MarketDao token for SingletonBinderH's third and last constructor argument.
 */
class ServiceTokenHC : o_2<MarketDao>() {
}
