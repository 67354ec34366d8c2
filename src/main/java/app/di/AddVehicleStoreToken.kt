package app.di

import app.parking.SubscriptionVehicleManager
import sh.o_2

/**
 * Empty subclass adding only SubscriptionVehicleManager, used by AddVehicleFactory.
 */
class AddVehicleStoreToken : o_2<SubscriptionVehicleManager>()
