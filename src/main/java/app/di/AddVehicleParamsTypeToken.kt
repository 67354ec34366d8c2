/*
 * Captures AddVehicleParams as the generic argument of a TypeReference, giving a runtime key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.params.AddVehicleParams
import org.kodein.type.TypeReference as o_2

class AddVehicleParamsTypeToken : o_2<AddVehicleParams>()
