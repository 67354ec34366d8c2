package app.di

import app.parking.MarketManager
import sh.o_2

/**
 * Subclass fixes MarketManager as the type argument, readable through superType.
 */
class ServiceTokenI1 : o_2<MarketManager>() {
}
