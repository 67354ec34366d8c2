package app.di

import data.ParkingTimeRepository
import sh.o_2

/**
 * Fixes the o_2 type argument to ParkingTimeRepository; ReaderProviderBinding reads its superType.
 */
public class ReaderRefB : o_2<ParkingTimeRepository>()
