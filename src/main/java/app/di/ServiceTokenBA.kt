/*
 * Captures ParkingApi in its superclass so Kodein can read it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.api.ParkingApi
import org.kodein.type.TypeReference as o_2

class ServiceTokenBA : o_2<ParkingApi>() {
}
