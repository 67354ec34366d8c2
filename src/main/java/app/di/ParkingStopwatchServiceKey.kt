/*
 * Type token for VehicleProvider, kept at runtime through the generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking2.VehicleProvider
import org.kodein.type.TypeReference

class ParkingStopwatchServiceKey : TypeReference<VehicleProvider>()
