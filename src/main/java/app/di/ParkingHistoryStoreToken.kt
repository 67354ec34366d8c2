/*
 * Runtime type key that captures CondoParkingInteractor through a TypeReference subclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.CondoParkingInteractor
import org.kodein.type.TypeReference as o_2

class ParkingHistoryStoreToken : o_2<CondoParkingInteractor>()
