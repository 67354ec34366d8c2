package io.brasazo.premiumparking.api.models

import io.brasazo.premiumparking.api.room.entity.RateGroup

/**
 * A location's rates and rate groups; the "new" lists hold those of the current rate query.
 */
data class LocationRates(
    val rates: List<Rate>?,
    val rateGroups: List<RateGroup>?,
    val newRates: List<Rate>,
    val newRateGroups: List<RateGroup>
)
