package app.di

import app.parking.api.ParkingApi
import sh.o_2

/**
 * Fixes the o_2 type argument to ParkingApi; ReaderProviderBinding reads its superType.
 */
public class ReaderRefA : o_2<ParkingApi>()
