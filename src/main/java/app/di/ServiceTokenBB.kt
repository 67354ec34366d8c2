/*
 * Subclass pins ParkingTimeRepository as the generic argument, surviving JVM type erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ParkingTimeRepository
import org.kodein.type.TypeReference as o_2

class ServiceTokenBB : o_2<ParkingTimeRepository>() {
}
