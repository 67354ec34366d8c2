package app.di

import app.parking.data.ParkingCostApi
import sh.TypeReference

/**
 * The ParkingCostApi lookup for ProductBindingFactory; subclassing preserves the type argument at
 * runtime.
 */
class SubscriptionManagerParkingCostApiTypeRef : TypeReference<ParkingCostApi>()
