/*
 * Runtime type key that captures ParkingSessionViewModel through a TypeReference subclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ParkingSessionViewModel
import org.kodein.type.TypeReference as o_2

class ReceiptStoreTypeToken : o_2<ParkingSessionViewModel>()
