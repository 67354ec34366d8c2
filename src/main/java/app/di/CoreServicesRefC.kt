package app.di

import app.parking.data.MarketDao
import sh.o_2

/**
 * As a named subclass it keeps MarketDao in its generic superclass despite erasure.
 */
public class CoreServicesRefC : o_2<MarketDao>()
