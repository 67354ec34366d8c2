/*
 * Subclass fixes ParkingSessionViewModel as its generic argument, surviving JVM erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ParkingSessionViewModel
import org.kodein.type.TypeReference as o_2

class ServiceTokenH0 : o_2<ParkingSessionViewModel>() {
}
