/*
 * TypeReference subclass whose captured type is Int, usable as a runtime key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference as o_2

class ParkingHistoryIntegerToken : o_2<Int>()
