/*
 * Records LocationRepository as the TypeReference argument, kept at runtime through subclassing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.LocationRepository
import org.kodein.type.TypeReference as o_2

class ServiceTokenBE : o_2<LocationRepository>() {
}
