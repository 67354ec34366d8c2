package app.di

import app.parking.data.MarketDao
import sh.o_2

/**
 * Subclass fixes MarketDao as the type argument, readable through superType.
 */
class ServiceTokenKC : o_2<MarketDao>() {
}
