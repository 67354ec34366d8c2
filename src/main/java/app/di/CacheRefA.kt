package app.di

import app.parking.data.LocationRepository
import sh.o_2

/**
 * Fixes the o_2 type argument to LocationRepository; CacheBinding reads its superType.
 */
public class CacheRefA : o_2<LocationRepository>()
