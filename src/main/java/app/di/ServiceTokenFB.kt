/*
 * Records ParkingTimeRepository as the generic argument; this class is separate from
 * ServiceTokenBB.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ParkingTimeRepository
import org.kodein.type.TypeReference as o_2

class ServiceTokenFB : o_2<ParkingTimeRepository>() {
}
