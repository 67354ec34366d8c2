package app.di

import app.parking.data.MarketDao
import sh.o_2

/**
 * Fixes the o_2 type argument to MarketDao; SessionFactoryBinding reads its superType.
 */
public class SessionFactoryRefB : o_2<MarketDao>()
