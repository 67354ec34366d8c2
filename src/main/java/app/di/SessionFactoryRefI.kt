/*
 * Type token for ParkingCostApi, recoverable from the generic superclass of this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ParkingCostApi
import org.kodein.type.TypeReference as o_2

public class SessionFactoryRefI : o_2<ParkingCostApi>()
