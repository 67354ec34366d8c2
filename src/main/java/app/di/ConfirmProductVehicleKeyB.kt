/*
 * Type token for ProductManager, kept at runtime through the generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ProductManager
import org.kodein.type.TypeReference

class ConfirmProductVehicleKeyB : TypeReference<ProductManager>()
