/*
 * Type token fixing VehicleProvider as its TypeReference argument past erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking2.VehicleProvider
import org.kodein.type.TypeReference as o_2

class ServiceTokenBC : o_2<VehicleProvider>() {
}
