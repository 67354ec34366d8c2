package app.di

import app.parking.data.MarketDao
import sh.o_2

/**
 * Fixes the o_2 type argument to MarketDao; MapperProviderBinding reads its superType.
 */
public class MapperRefA : o_2<MarketDao>()
