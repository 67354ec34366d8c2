/*
 * Type token for ParkingApi, one of SubscriptionManager's dependencies, kept past erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.api.ParkingApi
import org.kodein.type.TypeReference

class SubscriptionManagerParkingApiTypeRef : TypeReference<ParkingApi>()
