package app.di

import app.parking.data.ParkingService
import sh.o_2

/**
 * Fixes the o_2 type argument to ParkingService; SessionFactoryBinding reads its superType.
 */
public class SessionFactoryRefJ : o_2<ParkingService>()
