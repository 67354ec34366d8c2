package app.di

import app.parking.ProductManager
import types.TypeReference

/**
 * Captures ProductManager, the same type as ConfirmProductVehicleKeyB.
 */
class SocialLinkKeyA : TypeReference<ProductManager>()
