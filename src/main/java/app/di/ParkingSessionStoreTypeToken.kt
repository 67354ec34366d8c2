/*
 * Runtime type key that captures ParkingTimeViewModel through a TypeReference subclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ParkingTimeViewModel
import org.kodein.type.TypeReference as o_2

class ParkingSessionStoreTypeToken : o_2<ParkingTimeViewModel>()
