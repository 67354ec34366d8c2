package app.di

import app.parking.ParkingSessionViewModel
import sh.o_2

/**
 * Empty subclass adding only the ParkingSessionViewModel type argument.
 */
class ReceiptStoreTypeToken : o_2<ParkingSessionViewModel>()
