/*
 * Type token for SubscriptionVehicleManager, kept at runtime through the generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.SubscriptionVehicleManager
import org.kodein.type.TypeReference

class SocialLinkKeyG : TypeReference<SubscriptionVehicleManager>()
