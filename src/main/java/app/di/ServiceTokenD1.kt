package app.di

import app.parking.MarketSelectionViewModel
import sh.o_2

/**
 * Subclass fixes MarketSelectionViewModel as the type argument, readable through superType.
 */
class ServiceTokenD1 : o_2<MarketSelectionViewModel>() {
}
