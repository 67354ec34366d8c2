package app.di

import app.parking2.LocationProvider2
import sh.o_2

/**
 * Fixes the o_2 type argument to LocationProvider2; SessionFactoryBinding looks it up late.
 */
public class SessionFactoryRefA : o_2<LocationProvider2>()
