/*
 * Type token for ParkingTimeRepository, built by extending TypeReference with that concrete type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ParkingTimeRepository
import org.kodein.type.TypeReference as o_2

public class ReaderRefB : o_2<ParkingTimeRepository>()
