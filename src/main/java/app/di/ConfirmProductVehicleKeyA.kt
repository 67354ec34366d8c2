/*
 * Type token for SubscriptionVehicles, kept at runtime through the generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.SubscriptionVehicles
import org.kodein.type.TypeReference

class ConfirmProductVehicleKeyA : TypeReference<SubscriptionVehicles>()
