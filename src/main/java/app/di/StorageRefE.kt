package app.di

import app.parking.data.VehicleDao
import sh.o_2

/**
 * Fixes the o_2 type argument to VehicleDao; StorageBinding reads its superType.
 */
public class StorageRefE : o_2<VehicleDao>()
