/*
 * Records ParkingService as the TypeReference argument, readable past erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ParkingService
import org.kodein.type.TypeReference as o_2

class ServiceTokenIG : o_2<ParkingService>() {
}
