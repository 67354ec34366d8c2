/*
 * Builds LocationRates for one location from the rate and rate-group fragments of a rates query.
 * Two private helpers turn each fragment into app models.
 */
package io.brasazo.premiumparking.api.mapper.api

import io.brasazo.premiumparking.api.models.LocationRates
import io.brasazo.premiumparking.api.models.Rate
import io.brasazo.premiumparking.api.room.entity.RateGroup
import parking.RateFragment
import parking.RateGroupFragment
import app.tickets.AndroidGetRatesV1Query

class RateMapper {
    /**
     * A null fragment and a null rates list both give an empty list, so callers never see null.
     * Each kind string goes through Rate.Kind.fromString.
     */
    private fun mapRateFragment(rate: RateFragment?) =
        rate?.run {
            this.rates?.map {
                Rate(
                    name = it.name,
                    id = it.id.toLong(),
                    minutes = it.minutes,
                    price = it.price,
                    preTaxPrice = it.preTaxPrice,
                    taxPrice = it.taxPrice,
                    rateGroupId = it.rateGroupId,
                    kind = Rate.Kind.fromString(it.kind),
                    sortIndex = it.sortIndex
                )
            }
        } ?: listOf()

    /**
     * Every group gets the same caller-supplied locationId, and null input yields an empty list.
     */
    private fun mapRateGroupFragment(rateGroup: RateGroupFragment?, locationId: Int) =
        rateGroup?.run {
            this.rate_groups?.map {
                RateGroup(
                    id = it.id.toInt(),
                    name = it.title,
                    sortIndex = it.sortIndex,
                    locationId = locationId
                )
            }
        } ?: listOf()

    /**
     * Only newRates and newRateGroups are filled, while rates and rateGroups are always set to
     * null.
     */
    fun mapRateFragments(rateFragments: AndroidGetRatesV1Query.Data.Location.Fragments?, locationID: Int, taxRate: Double) =
        LocationRates(
            rates = null,
            rateGroups = null,
            newRates = mapRateFragment(rateFragments?.rateFragment),
            newRateGroups = mapRateGroupFragment(
                rateFragments?.rateGroupFragment,
                locationID
            )
        )
}
