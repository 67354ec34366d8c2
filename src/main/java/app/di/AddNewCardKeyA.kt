/*
 * Type token for ParkingApi; the generic superclass carries the argument at runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.api.ParkingApi
import org.kodein.type.TypeReference

class AddNewCardKeyA : TypeReference<ParkingApi>()
