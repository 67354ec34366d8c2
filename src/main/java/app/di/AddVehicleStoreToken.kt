/*
 * Type key for SubscriptionVehicleManager, the one dependency AddVehicleFactory resolves from
 * scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.SubscriptionVehicleManager
import org.kodein.type.TypeReference as o_2

class AddVehicleStoreToken : o_2<SubscriptionVehicleManager>()
