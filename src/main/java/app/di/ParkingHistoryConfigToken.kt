/*
 * Holds ParkingFlowPresenter as its captured generic type, for runtime keying.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ParkingFlowPresenter
import org.kodein.type.TypeReference as o_2

class ParkingHistoryConfigToken : o_2<ParkingFlowPresenter>()
