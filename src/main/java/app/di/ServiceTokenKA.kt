/*
 * Another ParkingApi token, readable at runtime through subclassing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.api.ParkingApi
import org.kodein.type.TypeReference as o_2

class ServiceTokenKA : o_2<ParkingApi>() {
}
