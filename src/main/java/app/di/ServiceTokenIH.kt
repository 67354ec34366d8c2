/*
 * Captures LocationProvider2 in its superclass so the type survives erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking2.LocationProvider2
import org.kodein.type.TypeReference as o_2

class ServiceTokenIH : o_2<LocationProvider2>() {
}
