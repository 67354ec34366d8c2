/*
 * Subclass fixes ParkingHistoryInteractor as its generic argument, readable past type erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ParkingHistoryInteractor
import org.kodein.type.TypeReference as o_2

class ServiceTokenC1 : o_2<ParkingHistoryInteractor>() {
}
