package app.di

import app.params.AddVehicleParams
import sh.o_2

/**
 * Empty subclass adding only the AddVehicleParams type argument.
 */
class AddVehicleParamsTypeToken : o_2<AddVehicleParams>()
