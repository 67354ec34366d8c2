/*
 * Another LocationRepository token, with the argument fixed by its superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.LocationRepository
import org.kodein.type.TypeReference as o_2

class ServiceTokenKE : o_2<LocationRepository>() {
}
