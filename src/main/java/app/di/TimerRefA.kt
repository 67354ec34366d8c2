/*
 * Captures ParkingApi as TypeReference's type argument; the class declares no members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.api.ParkingApi
import org.kodein.type.TypeReference as o_2

public class TimerRefA : o_2<ParkingApi>()
