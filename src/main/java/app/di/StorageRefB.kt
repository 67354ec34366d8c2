package app.di

import app.parking2.ParkingTimeSyncer
import sh.o_2

/**
 * Fixes the o_2 type argument to ParkingTimeSyncer; StorageBinding reads its superType.
 */
public class StorageRefB : o_2<ParkingTimeSyncer>()
