package app.di

import app.parking.SubscriptionVehicles
import types.TypeReference

/**
 * Captures SubscriptionVehicles for the subscriptionVehicles lookup in
 * ConfirmProductVehiclePresenterFactory.
 */
class ConfirmProductVehicleKeyA : TypeReference<SubscriptionVehicles>()
