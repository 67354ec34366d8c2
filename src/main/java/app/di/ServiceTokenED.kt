/*
 * Captures VehicleDao in the superclass so the type survives erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.VehicleDao
import org.kodein.type.TypeReference as o_2

class ServiceTokenED : o_2<VehicleDao>() {
}
