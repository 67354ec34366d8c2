package app.di

import app.parking.api.ParkingApi
import sh.o_2

/**
 * Fixes the o_2 type argument to ParkingApi; SessionFactoryBinding looks it up first.
 */
public class SessionFactoryRefD : o_2<ParkingApi>()
