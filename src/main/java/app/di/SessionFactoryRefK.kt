package app.di

import app.parking.data.VehicleDao
import sh.o_2

/**
 * Fixes the o_2 type argument to VehicleDao; SessionFactoryBinding reads its superType.
 */
public class SessionFactoryRefK : o_2<VehicleDao>()
