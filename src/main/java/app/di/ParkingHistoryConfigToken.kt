package app.di

import app.parking.ParkingFlowPresenter
import sh.o_2

/**
 * Empty subclass adding only the ParkingFlowPresenter type argument.
 */
class ParkingHistoryConfigToken : o_2<ParkingFlowPresenter>()
