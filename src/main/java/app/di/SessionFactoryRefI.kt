package app.di

import app.parking.data.ParkingCostApi
import sh.o_2

/**
 * Fixes the o_2 type argument to ParkingCostApi; SessionFactoryBinding reads its superType.
 */
public class SessionFactoryRefI : o_2<ParkingCostApi>()
