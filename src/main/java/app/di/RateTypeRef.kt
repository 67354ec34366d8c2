/*
 * Kodein TypeReference subclass capturing ParkingSession as a type token.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ParkingSession
import org.kodein.type.TypeReference

class RateTypeRef : TypeReference<ParkingSession>()
