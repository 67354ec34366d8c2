/*
 * Captures ParkingApi as TypeReference's type argument in a bodyless subclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.api.ParkingApi
import org.kodein.type.TypeReference as o_2

public class SessionFactoryRefD : o_2<ParkingApi>()
