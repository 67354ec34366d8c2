/*
 * Records SubscriptionVehicles as the TypeReference argument, kept at runtime through subclassing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.SubscriptionVehicles
import org.kodein.type.TypeReference as o_2

class ServiceTokenB1 : o_2<SubscriptionVehicles>() {
}
