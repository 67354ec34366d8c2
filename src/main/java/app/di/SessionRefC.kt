package app.di

import app.parking2.LocationProvider2
import sh.o_2

/**
 * Fixes the o_2 type argument to LocationProvider2; SessionBinding reads its superType.
 */
public class SessionRefC : o_2<LocationProvider2>()
