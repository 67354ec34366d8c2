package app.di

import app.parking.api.ParkingApi
import sh.o_2

/**
 * Empty subclass that fixes the o_2 type argument to ParkingApi.
 */
public class TimerRefA : o_2<ParkingApi>()
