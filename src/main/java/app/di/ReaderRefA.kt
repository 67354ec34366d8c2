/*
 * Captures ParkingApi; StorageRefA, TimerRefA and SessionFactoryRefD capture it too.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.api.ParkingApi
import org.kodein.type.TypeReference as o_2

public class ReaderRefA : o_2<ParkingApi>()
