/*
 * Subclass pins ParkingCostApi as its generic argument, kept at runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ParkingCostApi
import org.kodein.type.TypeReference as o_2

class ServiceTokenIF : o_2<ParkingCostApi>() {
}
