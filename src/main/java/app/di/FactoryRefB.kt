package app.di

import app.parking.data.VehicleDao
import sh.o_2

/**
 * Fixes the o_2 type argument to VehicleDao; FactoryBinding reads its superType.
 */
public class FactoryRefB : o_2<VehicleDao>()
