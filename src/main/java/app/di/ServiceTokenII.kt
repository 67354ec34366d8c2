/*
 * Another ParkingTimeRepository token, with the argument fixed by its superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ParkingTimeRepository
import org.kodein.type.TypeReference as o_2

class ServiceTokenII : o_2<ParkingTimeRepository>() {
}
