package app.di

import app.parking.CondoParkingInteractor
import sh.o_2

/**
 * Empty subclass adding only the CondoParkingInteractor type argument.
 */
class ParkingHistoryStoreToken : o_2<CondoParkingInteractor>()
