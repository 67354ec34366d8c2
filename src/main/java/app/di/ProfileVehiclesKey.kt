package app.di

import app.parking.SubscriptionVehicleManager
import types.TypeReference

/**
 * Captures SubscriptionVehicleManager. SocialLinkKeyG captures the same type.
 */
class ProfileVehiclesKey : TypeReference<SubscriptionVehicleManager>()
