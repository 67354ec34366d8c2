package app.di

import app.parking.data.LocationRepository
import sh.o_2

/**
 * Fixes the o_2 type argument to LocationRepository; SessionBinding reads its superType.
 */
public class SessionRefB : o_2<LocationRepository>()
