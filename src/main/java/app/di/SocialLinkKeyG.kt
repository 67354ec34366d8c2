package app.di

import app.parking.SubscriptionVehicleManager
import types.TypeReference

/**
 * Captures SubscriptionVehicleManager, the same type as ProfileVehiclesKey.
 */
class SocialLinkKeyG : TypeReference<SubscriptionVehicleManager>()
