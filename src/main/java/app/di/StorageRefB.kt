/*
 * Type token for ParkingTimeSyncer, held in the superclass type argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking2.ParkingTimeSyncer
import org.kodein.type.TypeReference as o_2

public class StorageRefB : o_2<ParkingTimeSyncer>()
