/*
 * Type token for ParkingCostApi, a SubscriptionManager dependency, surviving erasure by
 * subclassing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ParkingCostApi
import org.kodein.type.TypeReference

class SubscriptionManagerParkingCostApiTypeRef : TypeReference<ParkingCostApi>()
