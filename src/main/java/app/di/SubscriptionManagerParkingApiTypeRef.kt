package app.di

import app.parking.api.ParkingApi
import sh.TypeReference

/**
 * Names ParkingApi for SubscriptionManager; SearchResultFactory resolves the same type through its
 * own reference.
 */
class SubscriptionManagerParkingApiTypeRef : TypeReference<ParkingApi>()
