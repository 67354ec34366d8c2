/*
 * Captures ParkingTimeSyncer in the superclass, readable after JVM erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking2.ParkingTimeSyncer
import org.kodein.type.TypeReference as o_2

class ServiceTokenBD : o_2<ParkingTimeSyncer>() {
}
