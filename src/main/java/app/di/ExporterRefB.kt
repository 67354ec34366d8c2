package app.di

import app.parking.data.VehicleDao
import sh.o_2

/**
 * Fixes the o_2 type argument to VehicleDao; ExporterProviderBinding reads its superType.
 */
public class ExporterRefB : o_2<VehicleDao>()
