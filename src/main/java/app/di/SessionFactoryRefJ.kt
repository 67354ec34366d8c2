/*
 * Captures ParkingService through a concrete TypeReference subclass with an empty body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ParkingService
import org.kodein.type.TypeReference as o_2

public class SessionFactoryRefJ : o_2<ParkingService>()
