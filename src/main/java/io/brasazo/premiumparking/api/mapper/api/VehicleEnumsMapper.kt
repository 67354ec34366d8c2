/*
 * Resolves raw vehicle strings to enum constants. It converts each string with toConstantCase and
 * picks the first matching constant, or returns null when none matches.
 */
package io.brasazo.premiumparking.api.mapper.api

import api.model.VehicleColor
import api.model.VehicleMake
import api.model.VehicleState
import api.model.VehicleType
import app.extensions.toConstantCase
import enums.LabeledEnum

class VehicleEnumsMapper {

    /**
     * Compares against each constant's LabeledEnum value rather than its name. When several
     * constants match, declaration order decides which one is returned.
     */
    private fun <E> toEnum(values: Array<E>, value: String?): E? where E : Enum<*>, E : LabeledEnum =
        values.firstOrNull { it.value == value?.toConstantCase() }

    // States are matched on the part of the constant name before the first "-"
    fun mapState(value: String?): VehicleState? =
        VehicleState.values().firstOrNull { state ->
            state.name.split("-").first() == value?.toConstantCase()
        }

    fun mapVehicleBody(value: String?) = toEnum(VehicleType.values(), value)

    fun mapVehicleColor(value: String?) = toEnum(VehicleColor.values(), value)

    fun mapVehicleMake(value: String?) = toEnum(VehicleMake.values(), value)
}
