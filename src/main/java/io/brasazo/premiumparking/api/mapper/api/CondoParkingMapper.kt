/*
 * Copies a unit-number fragment's name, hint text and description text, in that positional order,
 * into a UnitNumber model.
 */
package io.brasazo.premiumparking.api.mapper.api

import io.brasazo.premiumparking.api.models.UnitNumber
import parking.UnitNumberGqlFragment

class CondoParkingMapper {

    fun mapUnitNumberQuery(fragment: UnitNumberGqlFragment): UnitNumber {
        val unitNumber = UnitNumber(
            fragment.name,
            fragment.hint_text,
            fragment.description_text
        )

        return unitNumber
    }
}
