/*
 * Another ParkingApi token, a separate class from ServiceTokenBA.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.api.ParkingApi
import org.kodein.type.TypeReference as o_2

class ServiceTokenCA : o_2<ParkingApi>() {
}
