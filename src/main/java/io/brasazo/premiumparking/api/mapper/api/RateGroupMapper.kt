/*
 * Converts a single rate-group fragment into a RateGroup entity. It renames title to name and
 * stamps the result with the location id the caller passes.
 */
package io.brasazo.premiumparking.api.mapper.api

import io.brasazo.premiumparking.api.room.entity.RateGroup
import parking.RateGroupFragment

class RateGroupMapper {
    fun mapRateGroupQuery(fragment: RateGroupFragment.RateGroup2, locationId: Int): RateGroup =
        fragment.run {
            RateGroup(
                id = id.toInt(),
                name = title,
                sortIndex = sortIndex,
                locationId = locationId
            )
        }
}
