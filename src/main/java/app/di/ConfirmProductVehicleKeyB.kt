package app.di

import app.parking.ProductManager
import types.TypeReference

/**
 * Captures ProductManager for ConfirmProductVehiclePresenterFactory. SocialLinkKeyA captures the
 * same type.
 */
class ConfirmProductVehicleKeyB : TypeReference<ProductManager>()
