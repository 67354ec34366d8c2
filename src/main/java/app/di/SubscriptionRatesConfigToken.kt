package app.di

import app.parking.ParkingFlowPresenter
import sh.o_2

/**
 * Empty subclass adding only ParkingFlowPresenter, the second key passed to f.
 */
class SubscriptionRatesConfigToken : o_2<ParkingFlowPresenter>()
