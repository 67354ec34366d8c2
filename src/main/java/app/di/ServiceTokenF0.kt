/*
 * Type token fixing SubscriptionVehiclesInteractor as its TypeReference argument, readable after
 * JVM erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.SubscriptionVehiclesInteractor
import org.kodein.type.TypeReference as o_2

class ServiceTokenF0 : o_2<SubscriptionVehiclesInteractor>() {
}
