/*
 * Captures NearbyLocations as a Kodein TypeReference type token, visibility checks suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.NearbyLocations
import org.kodein.type.TypeReference

class ParkingTypeRef : TypeReference<NearbyLocations>()
