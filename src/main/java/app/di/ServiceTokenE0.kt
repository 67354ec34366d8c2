/*
 * Subclass pins ChangeVehiclesParams as its generic argument, readable at runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import zenriria.ChangeVehiclesParams
import org.kodein.type.TypeReference as o_2

class ServiceTokenE0 : o_2<ChangeVehiclesParams>() {
}
