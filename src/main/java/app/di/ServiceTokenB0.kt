/*
 * Type token whose superclass carries ParkingSession, readable despite erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ParkingSession
import org.kodein.type.TypeReference as o_2

class ServiceTokenB0 : o_2<ParkingSession>() {
}
