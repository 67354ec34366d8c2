/*
 * Subclasses TypeReference so Kodein can keep ParkingCardParams as a generic type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.params.ParkingCardParams
import org.kodein.type.TypeReference

class DataTypeToken : TypeReference<ParkingCardParams>()
