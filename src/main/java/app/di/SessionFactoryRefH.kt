package app.di

import app.parking2.VehicleProvider
import sh.o_2

/**
 * Fixes the o_2 type argument to VehicleProvider; SessionFactoryBinding reads its superType.
 */
public class SessionFactoryRefH : o_2<VehicleProvider>()
