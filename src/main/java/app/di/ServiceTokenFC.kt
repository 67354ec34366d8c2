/*
 * Subclass pins LocationRepository as its TypeReference argument, separate from ServiceTokenBE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.LocationRepository
import org.kodein.type.TypeReference as o_2

class ServiceTokenFC : o_2<LocationRepository>() {
}
