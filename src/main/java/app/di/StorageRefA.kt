package app.di

import app.parking.api.ParkingApi
import sh.o_2

/**
 * Fixes the o_2 type argument to ParkingApi; StorageBinding reads its superType.
 */
public class StorageRefA : o_2<ParkingApi>()
