/*
 * Subclass fixes ParkingSessionManager as its generic argument, readable after JVM erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ParkingSessionManager
import org.kodein.type.TypeReference as o_2

class ServiceTokenJ0 : o_2<ParkingSessionManager>() {
}
