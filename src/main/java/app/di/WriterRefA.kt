package app.di

import app.parking.data.MarketDao
import sh.o_2

/**
 * Fixes the o_2 type argument to MarketDao; WriterProviderBinding reads its superType.
 */
public class WriterRefA : o_2<MarketDao>()
