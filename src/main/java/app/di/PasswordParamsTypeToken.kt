/*
 * Captures ParkingCardParams as its TypeReference generic argument, giving a runtime key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.params.ParkingCardParams
import org.kodein.type.TypeReference as o_2

class PasswordParamsTypeToken : o_2<ParkingCardParams>()
