package app.di

import app.parking.ParkingTimeViewModel
import sh.o_2

/**
 * Empty subclass adding only the ParkingTimeViewModel type argument.
 */
class ParkingSessionStoreTypeToken : o_2<ParkingTimeViewModel>()
